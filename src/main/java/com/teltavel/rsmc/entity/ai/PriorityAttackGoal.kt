package com.teltavel.rsmc.entity.ai

import com.teltavel.rsmc.eventhandler.isAttackReady
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.goal.Goal

/**
 * Attacks the mob's target while it is alive: closes in at [speed] until within [range] blocks,
 * then attacks whenever the mob's attack cooldown allows.
 */
class PriorityAttackGoal(private val mob: Mob, val speed: Double, private val range: Double) : Goal() {
    override fun canUse(): Boolean = mob.target?.isAlive == true

    override fun tick() {
        val target = mob.target ?: return
        // Squared distances spare a square root: a range of 2.0 compares against 4.0. Within range
        // this goal no longer moves the mob.
        if (mob.distanceToSqr(target) > range * range) mob.navigation.moveTo(target, speed)
        else if (mob.isAttackReady()) mob.doHurtTarget(target)
    }
}
