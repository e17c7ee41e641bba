package com.teltavel.rsmc.entity.ai

import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal

/**
 * Attacks the mob's target while it is alive and within [range] blocks, moving at [speed].
 */
class PriorityAttackGoal(private val mob: Mob, val speed: Double, private val range: Double) : Goal() {
    override fun canUse(): Boolean {
        val target = mob.target ?: return false
        return target.isAlive && mob.distanceToSqr(target) <= range * range
    }
}
