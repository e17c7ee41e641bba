/*
 * Special attack script whose extra hit alternates on a counter kept in the attacker's persistent
 * data under consecutiveAttacks.
 */
package com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon

import com.teltavel.rsmc.data.setCooldownAndSend
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

class Puncture : SpecialAttackScript {
    override fun onAttack(event: AttackEvent.OnAttack) {
        event.attack {
            attack(event.entity, event.other, event.damageSource)
        }
    }

    private fun attack(entity: LivingEntity, other: LivingEntity, source: DamageSource) {
        // Worked case: a counter of 0 runs the extra hit and stores 1. The next call reads 1,
        // calls m_128473_ on the key and returns, so the extra hit lands only every other call.
        val consecutiveAttacks = entity.persistentData.m_128451_("consecutiveAttacks")

        if(consecutiveAttacks >= 1) {
            entity.persistentData.m_128473_("consecutiveAttacks")
            return
        }

        entity.setCooldownAndSend("lastAttack", 0)
        entity.persistentData.m_128405_("consecutiveAttacks", consecutiveAttacks + 1)

        // f_19802_ is zeroed on the target before m_6469_ is called with the original damage
        // source and 1f.
        other.f_19802_ = 0
        other.m_6469_(source, 1f)
    }
}
