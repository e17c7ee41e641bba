package com.teltavel.rsmc.item

import net.minecraft.world.entity.EquipmentSlot

/**
 * Armour with its own model (barrows, god wars) that takes no trim.
 */
class ItemUndecoratableArmor(props: Properties, slot: EquipmentSlot, val getModel: () -> Any?) : ItemArmor(props, slot)
