package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Ahrim's set: each hit lowers the target's Attack, Strength and Defence by drain levels.
 */
class BlightedAura(private val drain: Int) : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        val skills = event.other.rsmc.skills
        // Lowers the target's levels, not the wearer's, by the same drain for each of the three
        // skills.
        listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).forEach { skills[it].boostOrReduce(-drain) }
    }

    override fun getProperties() = propMap(this::drain)
}
