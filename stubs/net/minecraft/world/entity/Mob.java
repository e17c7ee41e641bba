// Stand-in for Minecraft's Mob: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** No AI runs: goals are only recorded. The constructor calls registerGoals() as the host does. */
public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }

    protected void registerGoals() {}
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
        return spawnData;
    }
}
