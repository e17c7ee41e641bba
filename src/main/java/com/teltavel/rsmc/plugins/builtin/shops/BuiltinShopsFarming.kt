/*
 * Builds the farmer villager shop and stores it in the given EntityShops under the key "farmer". A
 * fresh EntityShops.Builder collects seed and potion stock entries plus a script. getShop is
 * called only after all of them are added, so the registered shop is built from the full list. The
 * object is itself a function of (EntityShops, Map), so callers run it by invoking it with the
 * registry.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFarming : (EntityShops, Map<String, Any>) -> Unit {

    override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
        val id = "farmer"
        val profession = VillagerProfession.FARMER

        val buy = Shop.DEFAULT_BUY
        val sell = Shop.DEFAULT_SELL

        val builder = EntityShops.Builder()

        // The second argument rises by one within a crop family, and each family starts at a
        // multiple of 9: 0, 9, 18, 27 and 36, then 45 for the potion.
        builder.stock(ItemLibrary.Crop.onion.seed, 0, 1000)
        builder.stock(ItemLibrary.Crop.flax.seed, 1, 100)
        builder.stock(ItemLibrary.Crop.cabbage.seed, 2, 10)
        builder.stock(ItemLibrary.Crop.tomato.seed, 3, 1)

        builder.stock(ItemLibrary.Herb.guam.seed, 9, 10)
        builder.stock(ItemLibrary.Herb.marrentill.seed, 10, 5)
        builder.stock(ItemLibrary.Herb.tarromin.seed, 11, 1)

        builder.stock(ItemLibrary.Berry.redberry.seed, 18, 10)
        builder.stock(ItemLibrary.Berry.cadavaberry.seed, 19, 5)
        builder.stock(ItemLibrary.Berry.dwellberry.seed, 20, 1)

        builder.stock(ItemLibrary.Wood.common.seed, 27, 5)
        builder.stock(ItemLibrary.Wood.oak.seed, 28, 1)

        builder.stock(ItemLibrary.Fruit.apple.seed, 36, 5)
        builder.stock(ItemLibrary.Fruit.banana.seed, 37, 1)

        // also applies setValue(10) to the new potion stack and hands that same stack on to stock.
        builder.stock(ItemLibrary.Potion.dose4.get()
            .makePotion("growPlant", 0xFFFFFF, 1, 0.1).also { stack -> stack.setValue(10) }, 45, 100)

        builder.script("script", BuiltinShopsFarmingScript)

        builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
    }

}
