/*
 * Returns the special group icon as the stack of the registered bank item.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object SpecialIcon : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.bank.get().getStack()
}
