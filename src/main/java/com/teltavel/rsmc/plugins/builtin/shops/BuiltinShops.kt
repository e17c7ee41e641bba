/*
 * Registers six built-in shop definitions with the entity shop manager at setup, one builtin call
 * each, in the listed order.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.trading.EntityShops

/**
 * The villager shops.
 */
class BuiltinShops : BuiltinPlugin {
    override fun setup() {
        listOf(
            BuiltinShopsFarming, BuiltinShopsFletcher, BuiltinShopsGeneral,
            BuiltinShopsMagic, BuiltinShopsMetalArmor, BuiltinShopsTools,
        ).forEach { builtin(EntityShops, it) }
    }
}
