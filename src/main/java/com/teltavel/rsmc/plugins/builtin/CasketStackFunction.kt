package com.teltavel.rsmc.plugins.builtin

import net.minecraft.world.item.ItemStack

/**
 * Prepares the casket caught by fishing; a plain casket needs nothing written to it.
 */
object CasketStackFunction : (ItemStack) -> Unit {
    /**
     * Left empty: the stack is used as caught.
     */
    override fun invoke(stack: ItemStack) {}
}
