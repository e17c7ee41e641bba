package com.teltavel.rsmc.item

import net.minecraft.world.item.ItemStack

/**
 * An item that, when a recipe uses it, changes itself (e.g. a bucket that empties) instead of
 * shrinking by one.
 */
interface SpecialContainerItem {
    /**
     * Changes the given stack in place; the recipe does not also shrink it.
     */
    fun useContainerItem(stack: ItemStack)
}
