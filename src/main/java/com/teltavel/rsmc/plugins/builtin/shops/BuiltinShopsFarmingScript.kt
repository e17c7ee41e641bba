/*
 * Decides which stacks the farming shop accepts: the stack's item must equal a seed or harvest
 * from the crop, herb, berry or fruit libraries, or a wood seed.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.ShopScript
import net.minecraft.world.item.ItemStack

/**
 * The farmer buys seeds and harvests.
 */
internal object BuiltinShopsFarmingScript : ShopScript {
    override fun isItemValid(shop: Shop, stack: ItemStack): Boolean {
        val item = stack.m_41720_()
        // Stops at the first library with a match; wood entries are checked by seed only, so a
        // wood harvest is refused.
        return ItemLibrary.Crop.any { it.seed == item || it.harvest == item } ||
            ItemLibrary.Herb.any { it.seed == item || it.harvest == item } ||
            ItemLibrary.Berry.any { it.seed == item || it.harvest == item } ||
            ItemLibrary.Fruit.any { it.seed == item || it.harvest == item } ||
            ItemLibrary.Wood.any { it.seed == item }
    }
}
