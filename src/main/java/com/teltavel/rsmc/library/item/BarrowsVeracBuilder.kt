package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.Defiler
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

/**
 * Builds the four Verac pieces from one kit, in order weapon, head, body, legs, each filed under
 * the barrows guide category.
 */
class BarrowsVeracBuilder(private val kit: BarrowsItemKit) : (EquipmentDetails.CombatTypeBuilder) -> Unit {

    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Weapon is melee, with attack speed 60 and blocking on; passive is Defiler.
        with(builder) {
            // Weapon
            kit.weapon(
                WeaponDetails(60L, true),
                ItemLibrary.Barrows.barrowsPassive(
                    CombatTypes.melee, kit, Defiler()
                ),
                "guide.category.barrows"
            ) {
                BarrowsVeracWeapon(this, it)
            }

            // Helmet
            kit.head(guideCategory = "guide.category.barrows") {
                BarrowsVeracHead(this, it)
            }

            // Body
            kit.body(guideCategory = "guide.category.barrows") {
                BarrowsVeracBody(this, it)
            }

            // Legs
            kit.legs(guideCategory = "guide.category.barrows") {
                BarrowsVeracLegs(this, it)
            }
        }
    }
}
