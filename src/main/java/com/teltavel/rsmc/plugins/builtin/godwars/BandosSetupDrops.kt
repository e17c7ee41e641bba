/*
 * Registers the Bandos boss and bodyguard drop tables in the passed DropTables, each made by
 * filling a DropTables.Builder in apply and handing its table to set under a gw. key. Entries mix
 * plain items, counted or noted drops, potions made from a three-dose base with stacked
 * ingredients, an empty table, and string keys that name other gw tables.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

internal object BandosSetupDrops : (DropTables, Map<String, Any>) -> Unit {
    override fun invoke(builtin: DropTables, params: Map<String, Any>) {


        // The boss weights sum to 127, the same total as the bodyguard table below.
        builtin.set("gw.boss.bandos", DropTables.Builder().apply {
            // with makes the rune set the receiver, so sword, greatsword, chestplate and pickaxe
            // resolve on it; the first three get 8 each and the pickaxe gets 6.
            with(ItemLibrary.Metal.rune) {
                arrayOf(sword, greatsword, chestplate).forEach { weighted(it, 8f) }
                weighted(pickaxe, 6f)
            }
            weighted(ItemLibrary.coin.drops(19500, 20000), 28f)

            weighted(ItemLibrary.Herb.snapdragon.harvest.noted(3), 8f)
            weighted(ItemLibrary.Herb.snapdragon.seed, 8f)
            // The ingredients are passed as stacks here, while Armadyl passes them bare.
            weighted(ItemLibrary.Potion.dose3.get().makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Berry.whiteberry.harvest.getStack()).drops(3), 8f)

            weighted(ItemLibrary.Ore.adamant.spirits(15, 20), 8f)
            weighted(ItemLibrary.Ore.coal.spirits(115, 120), 8f)
            weighted(ItemLibrary.Wood.magic.log.noted(15, 20), 8f)
            weighted(ItemLibrary.Rune.nature.rune.drops(65, 70), 8f)

            weighted("gw.rare", 8f)
            weighted("gw.gem", 2f)
            weighted("gw.shard.boss", 1f)
            weighted("gw.hilt.bandos", 1f)
            weighted("gw.unique.bandos", 1f)
        }.table)

        // Here too the weights sum to 127; for example, coins take 66, the shard key and the empty
        // table take 1 each, and the two potions take 2 each.
        builtin.set("gw.bodyguard.bandos", DropTables.Builder().apply {
            weighted("gw.shard.bodyguard", 1f)
            // An empty table at weight 1, so this share of the rolls yields nothing.
            weighted(dropTable { }, 1f)
            weighted(ItemLibrary.Metal.steel.dart.drops(95, 100), 8f)
            weighted(ItemLibrary.Rune.nature.rune.drops(15, 20), 8f)
            weighted(ItemLibrary.Rune.cosmic.rune.drops(25, 30), 8f)
            weighted(ItemLibrary.Fish.shark.cooked.drops(2), 8f)
            weighted(ItemLibrary.Fish.monkfish.cooked.drops(3), 8f)
            weighted(ItemLibrary.Metal.steel.arrow.drops(95, 100), 7f)
            weighted(ItemLibrary.coin.drops(1000, 1100), 66f)
            weighted(ItemLibrary.Crop.limpwurt.harvest.noted(5), 8f)
            // with puts the dose3 base in scope for makePotion. Both potions share banana and
            // kwuarm and differ only in cherry or limpwurt, and unlike the boss potion they are
            // passed without drops().
            with(ItemLibrary.Potion.dose3.get()) {
                weighted(makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Fruit.cherry.harvest.getStack()), 2f)
                weighted(makePotion(ItemLibrary.Fruit.banana.liquid.getStack(), ItemLibrary.Herb.kwuarm.clean.getStack(), ItemLibrary.Crop.limpwurt.harvest.getStack()), 2f)
            }
        }.table)
    }
}
