package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

/**
 * Builds the four Karil pieces from one kit, in order weapon, head, body, legs, each filed under
 * the barrows guide category.
 */
class BarrowsKarilBuilder(private val kit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Ranged weapon, attack speed 48, the lowest here; passive is ResetCooldown, taken from
        // the special-attack scripts.
        with(builder) {
            // Weapon
            kit.weapon(
                WeaponDetails(48L, true),
                ItemLibrary.Barrows.barrowsPassive(
                    CombatTypes.ranged, kit, ResetCooldown()
                ),
                "guide.category.barrows"
            ) {
                BarrowsKarilWeapon(this, it)
            }

            // Helmet
            kit.head(guideCategory = "guide.category.barrows") {
                BarrowsKarilHead(this, it)
            }

            // Body
            kit.body(guideCategory = "guide.category.barrows") {
                BarrowsKarilBody(this, it)
            }

            // Legs
            kit.legs(guideCategory = "guide.category.barrows") {
                BarrowsKarilLegs(this, it)
            }
        }
    }
}
