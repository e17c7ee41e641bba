package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

/**
 * Decides which items a shop buys from players.
 */
interface ShopScript : BaseScript {
    /**
     * The shop buys an item when any of its scripts accepts it.
     */
    fun isItemValid(shop: Shop, stack: ItemStack): Boolean
}
