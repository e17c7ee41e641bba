package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.TranslatableComponent

/**
 * The combat stats gear can give: accuracy, power and defence for each combat type. Their indices
 * follow the skills', which are stats as well.
 */
object EquipmentStats {
    private class Stat(override val name: String, override val statIndex: Int) : EquipmentStat {
        override val displayName = TranslatableComponent("stat.$name")
    }

    private val stats = mutableListOf<EquipmentStat>()
    val all: List<EquipmentStat> get() = stats

    val accuracyMelee = stat("accuracyMelee")
    val accuracyRanged = stat("accuracyRanged")
    val accuracyMagic = stat("accuracyMagic")
    val powerMelee = stat("powerMelee")
    val powerRanged = stat("powerRanged")
    val powerMagic = stat("powerMagic")
    val defenceMelee = stat("defenceMelee")
    val defenceRanged = stat("defenceRanged")
    val defenceMagic = stat("defenceMagic")

    val accuracy = listOf(accuracyMelee, accuracyRanged, accuracyMagic)
    val power = listOf(powerMelee, powerRanged, powerMagic)
    val defence = listOf(defenceMelee, defenceRanged, defenceMagic)

    /**
     * Finds a gear stat or a skill by name, as plugin data names them.
     */
    operator fun get(name: String): EquipmentStat? = stats.find { it.name == name } ?: Skills[name]

    /**
     * Indices continue after the skills: with 24 skills, accuracyMelee is 24 and defenceMagic is
     * 32. Skills must be fully registered first.
     */
    private fun stat(name: String): EquipmentStat =
        Stat(name, Skills.all.size + stats.size).also(stats::add)
}
