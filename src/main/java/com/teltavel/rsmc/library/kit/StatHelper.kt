package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Armour stats for one material: each slot has a share; defence in all three styles is
 * share * scale, accuracy and power for combatType half that.
 */
class StatHelper(private val scale: Double, private val combatType: CombatType) {
    private fun stats(share: Int): Map<EquipmentStat, Int> {
        // This truncates: scale 2.5 and share 3 give defence 7, and accuracy and power 3 each.
        val defence = (share * scale).toInt()
        // With Map plus, the right side wins, so if the style's accuracy or power is also a
        // defence stat, it gets half.
        return EquipmentStats.defence.associateWith { defence } +
            mapOf(combatType.accuracy to defence / 2, combatType.power to defence / 2)
    }

    /**
     * Shares: shield and chest 4, legs and full helm 3, head 2, boots, gloves and cape 1.
     */
    val shieldStats = stats(4)
    val bootStats = stats(1)
    val legsStats = stats(3)
    val chestStats = stats(4)
    val headStats = stats(2)
    val gloveStats = stats(1)
    val capeStats = stats(1)
    val fullHelmStats = stats(3)
}
