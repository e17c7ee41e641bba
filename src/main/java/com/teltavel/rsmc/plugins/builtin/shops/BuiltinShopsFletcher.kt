/*
 * Builds the fletcher villager shop and stores it in the given EntityShops under the key
 * "fletcher". Bows and arrows are stocked in a fresh builder, the script is attached, and getShop
 * turns the result into the registered shop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFletcher : (EntityShops, Map<String, Any>) -> Unit {

    override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
        val id = "fletcher"
        val profession = VillagerProfession.FLETCHER

        val buy = Shop.DEFAULT_BUY
        val sell = Shop.DEFAULT_SELL

        val builder = EntityShops.Builder()

        // Inside each with block, shortbow and longbow come from the wood kit, while the arrow is
        // named from a metal explicitly. Each block takes three consecutive indices, giving 0 to 8
        // across the three woods.
        with(ItemLibrary.Wood.common) {
            builder.stock(shortbow.strung, 0, 10)
            builder.stock(longbow.strung, 1, 10)
            builder.stock(ItemLibrary.Metal.bronze.arrow, 2, 250)
        }

        with(ItemLibrary.Wood.oak) {
            builder.stock(shortbow.strung, 3, 5)
            builder.stock(longbow.strung, 4, 5)
            builder.stock(ItemLibrary.Metal.iron.arrow, 5, 100)
        }

        with(ItemLibrary.Wood.willow) {
            builder.stock(shortbow.strung, 6, 1)
            builder.stock(longbow.strung, 7, 1)
            builder.stock(ItemLibrary.Metal.steel.arrow, 8, 25)
        }

        builder.script("script", BuiltinShopsFletcherScript)

        builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
    }

}
