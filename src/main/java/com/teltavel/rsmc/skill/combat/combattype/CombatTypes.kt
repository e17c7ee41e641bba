/*
 * Defines the three combat types, each pairing the skill it trains with its matching accuracy,
 * power and defence gear stats, and finds them by name.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object CombatTypes {
    val melee = CombatType("melee", Skills.ATTACK, EquipmentStats.accuracyMelee, EquipmentStats.powerMelee, EquipmentStats.defenceMelee)
    val ranged = CombatType("ranged", Skills.RANGED, EquipmentStats.accuracyRanged, EquipmentStats.powerRanged, EquipmentStats.defenceRanged)
    val magic = CombatType("magic", Skills.MAGIC, EquipmentStats.accuracyMagic, EquipmentStats.powerMagic, EquipmentStats.defenceMagic)

    val all = listOf(melee, ranged, magic)

    /**
     * Scans all in order for an exact name match, so a name that differs in case, such as "Melee",
     * gives null.
     */
    operator fun get(name: String): CombatType? = all.find { it.name == name }
}
