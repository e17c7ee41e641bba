/*
 * Drains the target's stamina by a fixed amount on each hit the passive runs for, never taking it
 * below zero.
 */
package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.eventhandler.getStamina
import com.teltavel.rsmc.eventhandler.setStamina
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Torag's set: each hit drains the target's run energy by energy.
 */
class Corruption(private val energy: Double) : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        val other = event.other
        // Energy is truncated before subtracting: 30 stamina with energy 12.9 leaves 18, and 5
        // stamina with energy 10 clamps to 0.
        other.setStamina((other.getStamina() - energy.toInt()).coerceAtLeast(0))
    }

    override fun getProperties() = propMap(this::energy)
}
