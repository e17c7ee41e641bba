package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * Runs when an attack lands with a weapon whose special (or passive) carries it.
 */
interface SpecialAttackScript : BaseScript {
    /**
     * May change the event; later scripts of the same attack see that change.
     */
    fun onAttack(event: AttackEvent.OnAttack)
}
