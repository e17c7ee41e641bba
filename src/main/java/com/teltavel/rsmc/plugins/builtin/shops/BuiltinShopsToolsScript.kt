/*
 * Decides which stacks the tools shop accepts: the stack's item must be among some metal's tool
 * set items.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * The toolsmith buys metal tools.
 */
internal object BuiltinShopsToolsScript : ShopScript {
    override fun isItemValid(shop: Shop, stack: ItemStack): Boolean =
        ItemLibrary.Metal.any { stack.m_41720_() in it.toolSet.items }
}
