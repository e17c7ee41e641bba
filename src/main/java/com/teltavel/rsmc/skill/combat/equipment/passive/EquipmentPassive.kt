package com.teltavel.rsmc.skill.combat.equipment.passive

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import net.minecraft.world.entity.LivingEntity

/**
 * A weapon's lasting effect: its script runs on every attack of the combat type while the wearer
 * meets the condition (a full armour set, say).
 */
class EquipmentPassive(
    val combatType: CombatType,
    val script: SpecialAttackScript,
    val isActive: (LivingEntity) -> Boolean = { true },
) {
    fun onAttack(event: AttackEvent.OnAttack) {
        // The condition is checked on every attack, so putting on or taking off the set takes
        // effect at once.
        if (isActive(event.entity)) script.onAttack(event)
    }
}
