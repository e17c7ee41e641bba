package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

/**
 * The entry is cast to ItemElementalStaff so the icon can show a specific wood and rune variant.
 */
object MagicWeaponsIcon : () -> ItemStack {
    override fun invoke(): ItemStack =
        (ItemLibrary.elementalStaff.get() as ItemElementalStaff).getItem(
            ItemLibrary.Wood.common,
            ItemLibrary.Rune.air
        )
}
