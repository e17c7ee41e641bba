/*
 * Builds the toolsmith villager shop and stores it under the key "toolsmith". The stock comes from
 * the tool sets of three metal kits, and a script is attached before getShop registers the shop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsTools : (EntityShops, Map<String, Any>) -> Unit {

    override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
        val id = "toolsmith"
        val profession = VillagerProfession.TOOLSMITH

        val buy = Shop.DEFAULT_BUY
        val sell = Shop.DEFAULT_SELL

        val builder = EntityShops.Builder()

        // Offsets step by 9 here, so bronze starts at 0, iron at 9 and steel at 18.
        stockItems(ItemLibrary.Metal.bronze, builder, 0, 10)
        stockItems(ItemLibrary.Metal.iron, builder, 9, 5)
        stockItems(ItemLibrary.Metal.steel, builder, 18, 1)

        builder.script("script", BuiltinShopsToolsScript)

        builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
    }

    /**
     * Items keep their order from toolSet.items, and the n-th item goes to n + offset; for
     * example, the first steel item goes to 18.
     */
    private fun stockItems(kit: MetalItemKit, builder: EntityShops.Builder, offset: Int, amount: Int) {
        kit.toolSet.items.forEachIndexed { index, item ->
            builder.stock(item, index + offset, amount)
        }
    }

}
