package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Dharok's set: the hit grows with the wearer's lost health, up to double at no health left.
 */
class WretchedStrength : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        val entity = event.entity
        // The factor is 1 at full health and 2 at no health left.
        event.damage *= 2 - entity.health / entity.maxHealth
    }
}
