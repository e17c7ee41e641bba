// Stand-in for Minecraft's Mob: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The constructor calls registerGoals() as the host does; each tick of a living mob runs the target selector, then the goal selector. */
public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }

    protected void registerGoals() {}
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public PathNavigation getNavigation() { return navigation; }
    @Override public void tick() { super.tick(); if (!isDeadOrDying()) { f_21346_.tick(); f_21345_.tick(); } }
    /** Hurts the target by the attack damage attribute's default, 2. */
    public boolean doHurtTarget(Entity target) { return target instanceof LivingEntity living && living.m_6469_(DamageSource.mobAttack(this), 2f); }

    /**
     * Changes nothing, unlike Minecraft, which adds a random follow-range bonus and may make the
     * mob left-handed.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }
}
