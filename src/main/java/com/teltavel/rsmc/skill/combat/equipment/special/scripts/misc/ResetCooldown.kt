package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

/**
 * Lets the attacker hit again at once after a hit lands.
 */
class ResetCooldown : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        // Passes this event on to a ResetCooldownAttack given to the attack.
        event.attack(ResetCooldownAttack(event))
    }
}
