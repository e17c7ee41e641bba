/*
 * Builds the armorer villager shop and stores it under the key "armorer". A fresh builder is
 * filled with the armor items of three metal kits, one extra shield entry and a script before
 * getShop registers the shop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMetalArmor : (EntityShops, Map<String, Any>) -> Unit {

    override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
        val id = "armorer"
        val profession = VillagerProfession.ARMORER

        val buy = Shop.DEFAULT_BUY
        val sell = Shop.DEFAULT_SELL

        val builder = EntityShops.Builder()

        stockItems(ItemLibrary.Metal.bronze, builder, 0, 10)
        stockItems(ItemLibrary.Metal.iron, builder, 10, 5)
        stockItems(ItemLibrary.Metal.steel, builder, 20, 1)

        builder.stock(ItemLibrary.antiDragonShield.get(), 30, 10, 1000)

        builder.script("script", BuiltinShopsMetalArmorScript)

        builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
    }

    /**
     * Each armor item of the kit gets index + offset, so with offset 10 the third iron item lands
     * at 12. Every item of one kit gets the same amount.
     */
    private fun stockItems(kit: MetalItemKit, builder: EntityShops.Builder, offset: Int, amount: Int) {
        kit.armorItems.forEachIndexed { index, item ->
            builder.stock(item, index + offset, amount)
        }
    }

}
