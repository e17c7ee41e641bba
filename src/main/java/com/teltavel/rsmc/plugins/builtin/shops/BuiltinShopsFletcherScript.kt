/*
 * Decides which stacks the fletching shop accepts: any wood's shortbow or longbow, strung or
 * unstrung, or any metal's arrow.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * The fletcher buys bows and arrows.
 */
internal object BuiltinShopsFletcherScript : ShopScript {
    override fun isItemValid(shop: Shop, stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        // Builds a four-item list for each wood entry and tests membership; metals are searched
        // only when no bow matched.
        return ItemLibrary.Wood.any { item in listOf(it.shortbow.strung, it.shortbow.unstrung, it.longbow.strung, it.longbow.unstrung) } ||
            ItemLibrary.Metal.any { it.arrow == item }
    }
}
