package com.teltavel.rsmc.util.inventory

import net.minecraft.world.item.ItemStack

/**
 * Counts and uses up items of some store of stacks.
 */
abstract class InventoryManager {
    abstract fun getCount(pred: (ItemStack) -> Boolean): Int

    /**
     * Takes up to [count] matching items, from the first matching stack on.
     */
    abstract fun consumeItem(count: Int, pred: (ItemStack) -> Boolean)

    fun hasItem(pred: (ItemStack) -> Boolean): Boolean = hasItem(1, pred)

    /**
     * Needs at least count matching items, summed across stacks.
     */
    fun hasItem(count: Int, pred: (ItemStack) -> Boolean): Boolean = getCount(pred) >= count
}
