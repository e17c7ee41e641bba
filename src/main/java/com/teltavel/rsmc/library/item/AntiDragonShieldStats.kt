package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Sets Defence level 0; the assignments replace existing values, giving 8 melee, 2 magic, 8 ranged
 * defence.
 */
object AntiDragonShieldStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(
            Skills.DEFENCE,
            0
        )
        stats[EquipmentStats.defenceMelee] = 8
        stats[EquipmentStats.defenceMagic] = 2
        stats[EquipmentStats.defenceRanged] = 8
    }
}
