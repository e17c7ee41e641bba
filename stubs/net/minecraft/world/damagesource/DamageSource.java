// Stand-in for Minecraft's DamageSource: only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource GENERIC = new DamageSource("generic");
    /**
     * MAGIC has no flags here; in Minecraft it bypasses armour and is marked as magic.
     */
    public static final DamageSource MAGIC = new DamageSource("magic");
    private final String msgId;
    private final Entity entity;
    public DamageSource(String msgId) { this(msgId, null); }
    public DamageSource(String msgId, Entity entity) { this.msgId = msgId; this.entity = entity; }
    public static DamageSource playerAttack(Entity player) { return new DamageSource("player", player); }
    public static DamageSource mobAttack(Entity mob) { return new DamageSource("mob", mob); }
    public Entity getEntity() { return entity; }
    @Override public String toString() { return "DamageSource(" + msgId + ")"; }
}
