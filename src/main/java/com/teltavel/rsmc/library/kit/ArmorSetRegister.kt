/*
 * Registers one armour set's pieces under "<name>_<piece>", each with durability maxUses in the
 * set's tab and a resource cost recorded by id. The fields are delegated to their registry
 * objects, so each read resolves the item and works only after registration.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getValue
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraftforge.registries.RegistryObject

/**
 * The seven crafted armour pieces of a gem or leather kit, "<name>_<piece>", each lasting maxUses
 * and costing the resources of its artisan shape.
 */
class ArmorSetRegister(private val name: String, private val color: Int, private val maxUses: Int, private val group: CreativeModeTab) {
    private fun props() = ItemLibrary.props(group).durability(maxUses)
    /**
     * Stores units in requiredResources under the new entry's id as soon as it is added to the
     * deferred register, before the item itself exists.
     */
    private fun <T : Item> piece(piece: String, units: Int, supplier: () -> T): RegistryObject<T> =
        ItemLibrary.item("${name}_$piece", supplier).also { requiredResources[it.id] = units }
    private fun armor(piece: String, units: Int, slot: EquipmentSlot) = piece(piece, units) { ItemArmor(props(), slot, color) }

    /**
     * The costs are boots 4, legs 7, body 8, head 5, gloves 2, shield 5 and cape 6, or 37 units
     * for the full set.
     */
    val boots: ItemArmor by armor("boots", 4, EquipmentSlot.FEET)
    val legs: ItemArmor by armor("legs", 7, EquipmentSlot.LEGS)
    val body: ItemArmor by armor("body", 8, EquipmentSlot.CHEST)
    val head: ItemArmor by armor("head", 5, EquipmentSlot.HEAD)
    val gloves: ItemArmor by armor("gloves", 2, EquipmentSlot.CHEST)
    val shield: ItemDecoratableMeleeWeapon by piece("shield", 5) { ItemDecoratableMeleeWeapon(props(), color) }
    val cape: ItemCape by piece("cape", 6) { ItemCape(props(), color) }
}
