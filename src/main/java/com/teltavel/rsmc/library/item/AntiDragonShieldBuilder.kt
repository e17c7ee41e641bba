package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.InteractionHand

class AntiDragonShieldBuilder(private val shield: ItemMeleeWeapon) : (EquipmentDetails, Map<String, Any>) -> Unit {

    override fun invoke(equipment: EquipmentDetails, properties: Map<String, Any>) {
        with(equipment) {
            // Melee shield held in the off hand, blockAction false, attack speed 72;
            // AntiDragonShieldStats supplies its level and stat bonuses.
            shield(
                combatType = CombatTypes.melee, weaponDetails = WeaponDetails(
                    attackSpeed = 72, blockAction = false, hand = InteractionHand.OFF_HAND
                ), guideCategory = "guide.category.misc", attachFunction = AntiDragonShieldStats
            )
        }
    }
}
