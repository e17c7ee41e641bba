// Stand-in for Minecraft's FireworkRocketEntity: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Never flies: keeps its position and the rocket stack it was made from. */
public class FireworkRocketEntity extends Entity {
    private final ItemStack item;
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.FIREWORK_ROCKET, level);
        setPos(x, y, z);
        this.item = stack.m_41777_();
    }
    public ItemStack getItem() { return item; }
}
