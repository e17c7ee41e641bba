/*
 * Returns the item-group icon as the stack that getStack gives for the ancient bar item.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object BarrowsItemsIcon : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.ancientBar.get().getStack()
}
