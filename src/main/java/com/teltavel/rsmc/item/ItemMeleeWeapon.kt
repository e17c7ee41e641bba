package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * A held weapon or shield; its combat stats come from EquipmentDetails.
 */
open class ItemMeleeWeapon(props: Properties) : Item(props)
