/*
 * Adds the Ravager's secondary drop entries to a DropTables.Builder that the caller passes in. It
 * does not build or register a table itself, so the caller owns both the builder and the
 * registration.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

object RavagerSecondaryDrops : (DropTables.Builder) -> Unit {
override fun invoke(builder: DropTables.Builder) {
    // The weights here add up to 124. The nature rune entry, at 21, has the largest single share.
    with(builder) {
        /* armor/weapons */
        weighted(ItemLibrary.Metal.mithril.shield, weight = 3.0f)
        weighted(ItemLibrary.Metal.rune.sword, weight = 3.0f)
        weighted(ItemLibrary.Metal.adamant.chestplate, weight = 3.0f)
        weighted(ItemLibrary.Metal.rune.hatchet, weight = 3.0f)
        /* runes */
        weighted(ItemLibrary.Rune.nature.rune.drops(10, 30), weight = 21.0f)
        /* crops */
        weighted(ItemLibrary.Crop.limpwurt.seed, weight = 6.0f)
        weighted(ItemLibrary.Crop.flax.harvest.drops(8), weight = 6.0f)
        weighted(ItemLibrary.Berry.whiteberry.harvest, weight = 6.0f)
        weighted(ItemLibrary.Fruit.papaya.harvest, weight = 4.0f)
        weighted(ItemLibrary.Fruit.coconut.harvest, weight = 4.0f)
        /* misc */
        weighted(ItemLibrary.coin.drops(200, 300), weight = 16.0f)
        // Coins appear twice as separate entries: drops(200, 300) at weight 16 and drops(1000) at
        // weight 5.
        weighted(ItemLibrary.coin.drops(1000), weight = 5.0f)
        weighted(ItemLibrary.bigBones.drops(2), weight = 5.0f)

        // Unlike the two string keys after it, grimyHerbs goes through drops(1, 3).
        weighted("mob.grimyHerbs".drops(1, 3), weight = 18.0f)
        weighted("mob.herbSeeds", weight = 15.0f)
        weighted("mob.gems", weight = 6.0f)
    }
}
}
