package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item

/**
 * Registers a God Wars kit: "<name>_<piece>" armour with the kit's models, the hilt, the godsword,
 * the key and, if it has one, the key fragment. colors tints the key (primary, secondary).
 */
class GodWarsItemRegister(private val name: String, hasKeyFragment: Boolean, private val props: Item.Properties, private val kit: GodWarsKit, val colors: Pair<Int, Int>) {
    /**
     * Every piece shares the one props instance and asks the kit for its models only when needed.
     */
    private fun armor(piece: String, slot: EquipmentSlot) =
        ItemLibrary.item("${name}_$piece") { ItemUndecoratableArmor(props, slot) { kit.getArmorModels() } }

    val head = armor("helmet", EquipmentSlot.HEAD)
    val body = armor("chestplate", EquipmentSlot.CHEST)
    val legs = armor("platelegs", EquipmentSlot.LEGS)
    val boots = armor("boots", EquipmentSlot.FEET)
    /**
     * Gloves take the CHEST slot.
     */
    val gloves = armor("gloves", EquipmentSlot.CHEST)
    val hilt = ItemLibrary.item("${name}_hilt")
    val sword = ItemLibrary.item("${name}_godsword") { ItemMeleeWeapon(props) }
    /**
     * This is null when hasKeyFragment is false, so readers must check it.
     */
    val keyFragment = if (hasKeyFragment) ItemLibrary.item("${name}_key_fragment") else null
    /**
     * The key is always registered, whether or not there is a fragment.
     */
    val key = ItemLibrary.item("${name}_key")
}
