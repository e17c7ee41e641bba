/*
 * Returns the ranged weapons icon as the stack of the strung magic-wood shortbow.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.item.ItemStack

object RangedWeaponsIcon : () -> ItemStack {
    override fun invoke(): ItemStack = ItemLibrary.Wood.magic.shortbow.strung.getStack()
}
