package com.teltavel.rsmc.entity.mob

import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

/**
 * A melee monster of the mod (gargoyle, abyssal creatures) that targets the nearest player; its
 * stats come from its mob variant.
 */
class EntityMonster(type: EntityType<EntityMonster>, world: Level) : Mob(type, world) {
    override fun registerGoals() {
        // Closes in at speed 1.0 and attacks within 2 blocks; the target it chases comes from the
        // player targeting added below.
        f_21345_.m_25352_(2, PriorityAttackGoal(this, 1.0, 2.0))
        f_21346_.m_25352_(1, NearestAttackableTargetGoal(this, Player::class.java, true))
    }
}
