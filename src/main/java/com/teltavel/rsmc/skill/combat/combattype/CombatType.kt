package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.NamedObject

/**
 * A way of fighting: the skill it trains and the gear stats that give it accuracy, power and
 * defence against it.
 */
class CombatType(
    override val name: String,
    val skill: SkillBase,
    val accuracy: EquipmentStat,
    val power: EquipmentStat,
    val defence: EquipmentStat,
) : NamedObject
