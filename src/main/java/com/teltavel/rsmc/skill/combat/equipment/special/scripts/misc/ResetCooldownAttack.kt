/*
 * Callback bound to one OnAttack event. Whenever it is invoked it ignores its Raw argument, zeroes
 * the target's f_19802_ and resets the attacker's lastAttack cooldown to 0.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc

import com.teltavel.rsmc.data.setCooldownAndSend
import com.teltavel.rsmc.event.combat.AttackEvent

class ResetCooldownAttack(private val event: AttackEvent.OnAttack) : (AttackEvent.Raw) -> Unit {
    override fun invoke(attack: AttackEvent.Raw) {
        event.other.f_19802_ = 0
        event.entity.setCooldownAndSend("lastAttack", 0)
    }
}
