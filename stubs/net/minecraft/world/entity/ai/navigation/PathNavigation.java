// Stand-in for Minecraft's PathNavigation: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** No paths: each moveTo takes one straight step of speed blocks toward the entity. */
public class PathNavigation {
    private final Mob mob;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean moveTo(Entity entity, double speed) {
        double dx = entity.getX() - mob.getX(), dy = entity.getY() - mob.getY(), dz = entity.getZ() - mob.getZ();
        double step = Math.min(1.0, speed / Math.max(1e-9, Math.sqrt(dx * dx + dy * dy + dz * dz)));
        mob.setPos(mob.getX() + dx * step, mob.getY() + dy * step, mob.getZ() + dz * step);
        // Always true, while Minecraft gives false when no path is found.
        return true;
    }
}
