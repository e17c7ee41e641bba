/*
 * Returns the jewelry icon by casting the amulet to ItemJewelry and taking its gold-and-diamond
 * variant; the cast throws for any other type.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object JewelryIcon : () -> ItemStack {
    override fun invoke(): ItemStack =
        (ItemLibrary.amulet.get() as ItemJewelry).getItem(ItemLibrary.Crafting.gold, ItemLibrary.Gem.diamond)
}
