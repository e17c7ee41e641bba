package com.teltavel.rsmc.item

import net.minecraft.world.entity.EquipmentSlot

/**
 * A cape worn on the back; skill capes carry their skill's colours.
 */
class ItemCape(props: Properties, color: Int = 0xFFFFFF) : ItemArmor(props, EquipmentSlot.CHEST, color)
