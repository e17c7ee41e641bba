// Stand-in for Minecraft's NearestAttackableTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Makes the nearest living entity of the target type within the mob's follow range (its default, 16 blocks) the mob's target; nothing is checked for sight. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private static final double FOLLOW_RANGE = 16;
    private final Mob mob;
    private final Class<T> targetType;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; this.targetType = targetType; }

    /**
     * Searches each tick, while Minecraft searches only on a random one tick in ten.
     */
    @Override public boolean canUse() {
        target = mob.getLevel().getAllEntities().stream()
            .filter(e -> e != mob && targetType.isInstance(e) && e.isAlive() && mob.distanceToSqr(e) <= FOLLOW_RANGE * FOLLOW_RANGE)
            .map(targetType::cast).min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }
    @Override public void start() { mob.setTarget(target); }
    @Override public void stop() { mob.setTarget(null); }
}
