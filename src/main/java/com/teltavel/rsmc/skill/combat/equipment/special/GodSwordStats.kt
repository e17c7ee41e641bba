/*
 * Builtin plugin for melee equipment details. Setup opens the builtin EquipmentDetails block and
 * registers a melee entry with an empty body. The godsword helper describes a god kit's sword as a
 * melee weapon whose special attack runs one supplied script.
 */
package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class GodSwordStats : BuiltinPlugin {

    override fun setup() {
        EquipmentDetails.builtin {
            invoke(CombatTypes.melee) { }
        }
    }

    /**
     * Does nothing when the kit has no godWars or no sword. Otherwise the sword gets attack speed
     * 72 and blocking. Its special costs 50.0 and adds a gear accuracy modifier of 1.0 and a gear
     * power modifier of powerBoost, which is 0.1 unless given.
     */
    private fun EquipmentDetails.godsword(god: GodItemKit, script: SpecialAttackScript, powerBoost: Double = 0.1) {
        god.godWars?.sword?.let { sword ->
            sword(
                combatType = CombatTypes.melee,
                weaponDetails = WeaponDetails(
                    attackSpeed = 72,
                    blockAction = true,
                    special = SpecialAttack(
                        cost = 50.0,
                        modifiers = mapOf(
                            EquipmentStats.accuracyMelee to Modifier("gear", 1.0),
                            EquipmentStats.powerMelee to Modifier("gear", powerBoost)
                        ),
                        scripts = listOf(script)
                    )
                ),
                guideCategory = "guide.category.misc",
                attachFunction = { _, _ -> }
            )
        }
    }
}
