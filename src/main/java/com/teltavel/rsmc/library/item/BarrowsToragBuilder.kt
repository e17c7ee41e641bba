package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Corruption
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

/**
 * Builds the four Torag pieces from one kit, in order weapon, head, body, legs, each filed under
 * the barrows guide category.
 */
class BarrowsToragBuilder(private val kit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Weapon is melee, with attack speed 60 and blocking on; its passive is Corruption(20.0).
        with(builder) {
            // Weapon
            kit.weapon(
                WeaponDetails(60L, true),
                ItemLibrary.Barrows.barrowsPassive(
                    CombatTypes.melee, kit, Corruption(20.0)
                ),
                "guide.category.barrows"
            ) {
                BarrowsToragWeapon(this, it)
            }

            // Helmet
            kit.head(guideCategory = "guide.category.barrows") {
                BarrowsToragHead(this, it)
            }

            // Body
            kit.body(guideCategory = "guide.category.barrows") {
                BarrowsToragBody(this, it)
            }

            // Legs
            kit.legs(guideCategory = "guide.category.barrows") {
                BarrowsToragLegs(this, it)
            }
        }
    }
}
