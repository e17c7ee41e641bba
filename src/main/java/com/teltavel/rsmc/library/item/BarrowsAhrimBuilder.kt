package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.BlightedAura
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

/**
 * Builds the four Ahrim pieces from one kit, in order weapon, head, body, legs, each filed under
 * the barrows guide category.
 */
class BarrowsAhrimBuilder(private val kit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Weapon is magic, with attack speed 72 and blocking on; its passive is BlightedAura(5).
        with(builder) {
            // Weapon
            kit.weapon(
                WeaponDetails(72L, true),
                ItemLibrary.Barrows.barrowsPassive(
                    CombatTypes.magic, kit, BlightedAura(5)
                ),
                "guide.category.barrows"
            ) {
                BarrowsAhrimWeapon(this, it)
            }

            // Helmet
            kit.head(guideCategory = "guide.category.barrows") {
                BarrowsAhrimHead(this, it)
            }

            // Body
            kit.body(guideCategory = "guide.category.barrows") {
                BarrowsAhrimBody(this, it)
            }

            // Legs
            kit.legs(guideCategory = "guide.category.barrows") {
                BarrowsAhrimLegs(this, it)
            }
        }
    }
}
