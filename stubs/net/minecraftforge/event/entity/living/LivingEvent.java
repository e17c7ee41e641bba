// Stand-in for Forge's LivingEvent: only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingEvent extends Event {
    private final LivingEntity entityLiving;

    public LivingEvent(LivingEntity entity) { this.entityLiving = entity; }

    public LivingEntity getEntityLiving() { return entityLiving; }
}
