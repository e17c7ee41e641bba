package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * One barrows piece: level 70 in skill (armour also Defence 70), accuracy and power for the
 * set's combat type, and defence in every style.
 */
abstract class BarrowsPieceStats(
    private val skill: SkillBase,
    private val type: CombatType,
    private val accuracy: Int,
    private val power: Int,
    private val defence: Int = 0,
) : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    /**
     * Weapons leave defence at 0 and so get no Defence requirement and no defence stats.
     */
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(skill, 70)
        if (defence > 0) builder.level(Skills.DEFENCE, 70)
        stats[type.accuracy] = accuracy
        stats[type.power] = power
        // Every defence stat gets the same value, e.g. a body gives 85 to each.
        if (defence > 0) EquipmentStats.defence.forEach { stats[it] = defence }
    }
}
