/*
 * Decides which stacks the magic shop accepts: anything the shop sells, or any rune from the rune
 * library.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * The librarian buys runes and what it sells.
 */
internal object BuiltinShopsMagicScript : ShopScript {
    /**
     * The shop's own stock is checked first, so the rune library is searched only for items it
     * does not sell.
     */
    override fun isItemValid(shop: Shop, stack: ItemStack): Boolean =
        shop.sells(stack) || ItemLibrary.Rune.any { it.rune == stack.m_41720_() }
}
