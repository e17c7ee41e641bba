/*
 * Returns the fletching group icon as the stack of the unstrung common-wood longbow.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object FletchingIcon : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.Wood.common.longbow.unstrung.getStack()
}
