package com.teltavel.rsmc.item

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item

/**
 * A worn piece for one slot, tinted with its material colour and open to trims.
 */
open class ItemArmor(props: Properties, val slot: EquipmentSlot, val color: Int = 0xFFFFFF) : Item(props)
