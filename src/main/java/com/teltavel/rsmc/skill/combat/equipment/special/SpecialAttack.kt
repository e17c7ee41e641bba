package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/**
 * A weapon's special attack: the special energy it costs, the stat modifiers while it is active
 * and the scripts run when it lands.
 */
class SpecialAttack(
    val cost: Double,
    val modifiers: Map<EquipmentStat, Modifier>,
    val scripts: List<SpecialAttackScript>,
) {
    /**
     * Scripts run in list order on the same event, so each sees what earlier ones changed.
     */
    fun onAttack(event: AttackEvent.OnAttack) = scripts.forEach { it.onAttack(event) }
}
