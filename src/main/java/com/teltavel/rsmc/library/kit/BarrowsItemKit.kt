/*
 * Groups one weapon and three armor pieces that share a name, together with an armor-model
 * supplier. BarrowsItemRegistration holds the registry entries, and the public getters resolve
 * them each time they are read. Construction runs the setup lambda and then gives each piece a
 * built-in value. The kit can then check whether an entity wears the whole set, or equip the whole
 * set on an entity.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.plugins.api.data.builtin

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item

class BarrowsItemKit(
    props: Item.Properties,
    name: String,
    supplier: () -> Item,
    internal val getArmorModels: () -> BarrowsArmorModels,
    setup: BarrowsItemKit.() -> Unit
) :
    ItemKit(name, 1.0f) {
    /**
     * Declared before the init block, so the entries already exist when setup and the value block
     * read the kit.
     */
    private val register = BarrowsItemRegistration(name, props, this, supplier)

    val weapon: Item get() = register.weapon.get()
    val head: ItemUndecoratableArmor get() = register.head.get()
    val body: ItemUndecoratableArmor get() = register.body.get()
    val legs: ItemUndecoratableArmor get() = register.legs.get()
    /**
     * Builds a new array on every read, in the order weapon, head, body, legs.
     */
    val items: Array<Item> get() = arrayOf(weapon, head, body, legs)

    init {
        setup(this)
        // Every piece of the set gets the same built-in value
        ItemValues.builtin { items.forEach { item -> item += 25000 } }
    }

    /**
     * Returns false at the first armor slot whose item differs; the weapon is never checked, so
     * the entity need not hold it.
     */
    fun hasFullSet(entity: LivingEntity): Boolean {
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() != head) return false
        if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_() != body) return false
        if (entity.m_6844_(EquipmentSlot.LEGS).m_41720_() != legs) return false
        return true
    }

    /**
     * Overwrites the main hand and the head, chest and legs slots with stacks of the kit's items.
     */
    fun equipToEntity(entity: LivingEntity) {
        entity.m_21008_(InteractionHand.MAIN_HAND, weapon.getStack())
        entity.m_8061_(EquipmentSlot.HEAD, head.getStack())
        entity.m_8061_(EquipmentSlot.CHEST, body.getStack())
        entity.m_8061_(EquipmentSlot.LEGS, legs.getStack())
    }
}
