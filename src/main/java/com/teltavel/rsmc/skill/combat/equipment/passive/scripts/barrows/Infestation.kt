package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Guthan's set: the wearer heals by the damage the hit dealt.
 */
class Infestation : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // Heals it.entity by it.damage when the callback runs, not at this point.
        event.attack { it.entity.health += it.damage }
    }
}
