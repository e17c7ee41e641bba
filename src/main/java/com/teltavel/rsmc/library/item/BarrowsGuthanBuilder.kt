package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Infestation
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

/**
 * Builds the four Guthan pieces from one kit, in order weapon, head, body, legs, each filed under
 * the barrows guide category.
 */
class BarrowsGuthanBuilder(private val kit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Weapon is melee, with attack speed 60 and blocking on; its passive is Infestation.
        with(builder) {
            // Weapon
            kit.weapon(
                WeaponDetails(60L, true),
                ItemLibrary.Barrows.barrowsPassive(
                    CombatTypes.melee, kit, Infestation()
                ),
                "guide.category.barrows"
            ) {
                BarrowsGuthanWeapon(this, it)
            }

            // Helmet
            kit.head(guideCategory = "guide.category.barrows") {
                BarrowsGuthanHead(this, it)
            }

            // Body
            kit.body(guideCategory = "guide.category.barrows") {
                BarrowsGuthanBody(this, it)
            }

            // Legs
            kit.legs(guideCategory = "guide.category.barrows") {
                BarrowsGuthanLegs(this, it)
            }
        }
    }
}
