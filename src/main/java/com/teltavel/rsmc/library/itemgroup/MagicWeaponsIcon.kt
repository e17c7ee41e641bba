package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

/**
 * The icon shows the elemental staff of a specific wood and rune variant.
 */
object MagicWeaponsIcon : () -> ItemStack {
    override fun invoke(): ItemStack =
        ItemLibrary.elementalStaff.get().getItem(
            ItemLibrary.Wood.common,
            ItemLibrary.Rune.air
        )
}
