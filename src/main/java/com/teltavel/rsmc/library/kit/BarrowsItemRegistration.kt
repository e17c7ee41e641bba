/*
 * Registers a barrows weapon and three armour pieces; the armour pieces share one properties
 * object.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item

/**
 * Registers a barrows brother's weapon (from supplier) and armour, "<name>_<piece>".
 */
class BarrowsItemRegistration(private val name: String, private val props: Item.Properties, private val kit: BarrowsItemKit, supplier: () -> Item) {
    /**
     * Models come from a lambda, so kit.getArmorModels() is called when the armour asks for them,
     * not at registration.
     */
    private fun armor(piece: String, slot: EquipmentSlot) =
        ItemLibrary.item("${name}_$piece") { ItemUndecoratableArmor(props, slot) { kit.getArmorModels() } }

    /**
     * Named <name>_weapon; its class is whatever supplier builds.
     */
    val weapon = ItemLibrary.item("${name}_weapon", supplier)
    val head = armor("head", EquipmentSlot.HEAD)
    val body = armor("body", EquipmentSlot.CHEST)
    val legs = armor("legs", EquipmentSlot.LEGS)
}
