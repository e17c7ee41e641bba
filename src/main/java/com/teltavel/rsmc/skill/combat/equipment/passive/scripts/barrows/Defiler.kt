package com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Verac's set: the hit ignores the target's defence.
 */
class Defiler : SpecialAttackScript {
    /**
     * Set on this event only, so later attacks check defence again.
     */
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.ignoreDefence = true
    }
}
