/*
 * Registers the Armadyl boss and bodyguard drop tables in the passed DropTables, each made by
 * filling a DropTables.Builder inside apply and handing its table to set under a gw. key. Entries
 * mix plain items, counted or noted drops, potions made from a shared three-dose base, an empty
 * nested table, and string keys that name other gw tables.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.library.item.ItemLibrary

internal object ArmadylSetupDrops : (DropTables, Map<String, Any>) -> Unit {
    override fun invoke(builtin: DropTables, params: Map<String, Any>) {


        // The weights in this table sum to 127, and the two coin entries with the same range weigh
        // 41 of that together.
        builtin.set("gw.boss.armadyl", DropTables.Builder().apply {
            weighted(ItemLibrary.Leather.black.chest, 8f)
            weighted(ItemLibrary.Metal.rune.crossbow.strung, 8f)
            weighted(ItemLibrary.Rune.mind.rune.drops(586, 601), 8f)
            weighted(ItemLibrary.Metal.rune.arrow.drops(100, 105), 8f)
            weighted(ItemLibrary.Metal.rune.bolt.drops(20, 25), 8f)
            weighted(ItemLibrary.Metal.dragon.bolt.drops(5, 10), 8f)
            weighted(ItemLibrary.coin.drops(19500, 20000), 40f)

            // The dose3 base is fetched once and both potions below are made from it; they differ
            // only in the third ingredient, banana or whiteberry.
            val dose3 = ItemLibrary.Potion.dose3.get()
            val bananaPotion = dose3
                .makePotion(ItemLibrary.Fruit.banana.liquid, ItemLibrary.Herb.kwuarm.clean, ItemLibrary.Fruit.banana.harvest)
                .drops()
            val whiteberryPotion = dose3
                .makePotion(ItemLibrary.Fruit.banana.liquid, ItemLibrary.Herb.kwuarm.clean, ItemLibrary.Berry.whiteberry.harvest)
                .drops()
            weighted(listOf(bananaPotion, whiteberryPotion).drops(3), 8f)

            weighted(ItemLibrary.Herb.dwarfweed.harvest.noted(8, 13), 8f)
            weighted(ItemLibrary.Herb.dwarfweed.seed.drops(3), 8f)
            weighted(ItemLibrary.coin.drops(19500, 20000), 1f)
            weighted(ItemLibrary.Wood.yew.seed, 1f)

            // These strings use the same gw. key style as the set calls, so they point at other
            // tables by key rather than at items.
            weighted("gw.rare", 8f)
            weighted("gw.gem", 2f)
            weighted("gw.shard.boss", 1f)
            weighted("gw.hilt.armadyl", 1f)
            weighted("gw.unique.armadyl", 1f)
        }.table)

        // These weights also sum to 127, and coins alone take 70 of that.
        builtin.set("gw.bodyguard.armadyl", DropTables.Builder().apply {
            weighted("gw.shard.bodyguard", 1f)
            // An empty table at weight 1, so this share of the rolls gives no item.
            weighted(dropTable { }, 1f)
            weighted(ItemLibrary.Metal.steel.dart.drops(91, 101), 8f)
            weighted(listOf(
                ItemLibrary.Rune.air,
                ItemLibrary.Rune.fire
            ).map { it.rune.drops() }.drops(10, 15), 8f)
            weighted(ItemLibrary.Fish.shark.cooked.drops(2), 8f)
            weighted(ItemLibrary.Fish.monkfish.cooked.drops(3), 8f)
            weighted(ItemLibrary.Metal.steel.arrow.drops(91, 101), 7f)
            weighted(ItemLibrary.coin.drops(1000, 1100), 70f)
            weighted(ItemLibrary.emptyBirdNest.get().drops(2), 8f)
            weighted(ItemLibrary.Herb.kwuarm.harvest, 8f)
        }.table)
    }
}
