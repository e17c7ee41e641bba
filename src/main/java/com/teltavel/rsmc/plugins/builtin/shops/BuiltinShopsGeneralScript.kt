package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * The general store buys what it sells.
 */
internal object BuiltinShopsGeneralScript : ShopScript {
    /**
     * Accepts exactly the stacks that shop.sells(stack) accepts, nothing more.
     */
    override fun isItemValid(shop: Shop, stack: ItemStack): Boolean = shop.sells(stack)
}
