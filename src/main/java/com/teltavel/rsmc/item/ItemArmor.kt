package com.teltavel.rsmc.item

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.ArmorMaterials

/**
 * A worn piece for one slot, tinted with its material colour and open to trims; using it puts it on.
 */
open class ItemArmor(props: Properties, val slot: EquipmentSlot, val color: Int = 0xFFFFFF) : ArmorItem(ArmorMaterials.LEATHER, slot, props)
