/*
 * Returns the runecrafting icon as the stack of the registered rune essence item.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object RunecraftingIcon : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.runeEssence.get().getStack()

}
