/*
 * Builds the general store for villagers with no profession and stores it under the key "none".
 * Each entry goes into a fresh builder, then the script is attached and getShop is called.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Items

internal object BuiltinShopsGeneral : (EntityShops, Map<String, Any>) -> Unit {

    override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
        val id = "none"
        val profession = VillagerProfession.NONE

        val buy = Shop.DEFAULT_BUY
        val sell = Shop.DEFAULT_SELL

        val builder = EntityShops.Builder()

        // This form of stock takes a fourth number after the amount. Every tool entry passes 10
        // and 200, while the water vial at index 6 passes 100 and 100.
        builder.stock(ItemLibrary.knife.get(), 0, 10, 200)
        builder.stock(ItemLibrary.chisel.get(), 1, 10, 200)
        builder.stock(ItemLibrary.stoneHammer.get(), 2, 10, 200)
        builder.stock(ItemLibrary.tinderbox.get(), 3, 10, 200)
        builder.stock(Items.SHEARS, 4, 10, 200)
        builder.stock(Items.BUCKET, 5, 10, 200)
        builder.stock(ItemLibrary.vialOfWater.get(), 6, 100, 100)

        builder.script("script", BuiltinShopsGeneralScript)

        builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
    }

}
