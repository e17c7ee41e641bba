/*
 * Fills a DropTables.Builder with the phantom's weighted pool, so it only runs where a builder is
 * the receiver. Every entry is added through weighted, one call after another, and the weights sum
 * to 130.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * The same item may appear several times with different counts; each call is its own entry with
 * its own weight.
 */
fun DropTables.Builder.setupPhantomDrops() {
    weighted(
        table = ItemLibrary.Metal.iron.mace,
        weight = 2.0f,
    )
    weighted(
        table = ItemLibrary.Metal.iron.dagger,
        weight = 2.0f,
    )
    weighted(
        table = ItemLibrary.Metal.iron.shield,
        weight = 1.0f,
    )

    weighted(
        table = ItemLibrary.Metal.bronze.dart.drops(1, 3),
        weight = 26.0f,
    )

    weighted(
        table = ItemLibrary.Rune.air.rune.drops(3),
        weight = 3.0f,
    )

    weighted(
        table = ItemLibrary.Rune.cosmic.rune.drops(2),
        weight = 3.0f,
    )

    // Chaos runes appear twice, 3 at weight 2.0 and 7 at weight 1.0, as separate entries.
    weighted(
        table = ItemLibrary.Rune.chaos.rune.drops(3),
        weight = 2.0f,
    )

    weighted(
        table = ItemLibrary.Rune.fire.rune.drops(7),
        weight = 1.0f,
    )

    weighted(
        table = ItemLibrary.Rune.chaos.rune.drops(7),
        weight = 1.0f,
    )

    weighted(
        table = ItemLibrary.runeEssence.get().drops(13),
        weight = 22.0f,
    )
    // Iron ore goes through spirits(7) rather than drops.
    weighted(
        table = ItemLibrary.Ore.iron.spirits(7),
        weight = 1.0f,
    )

    weighted(
        table = ItemLibrary.Crop.limpwurt.harvest,
        weight = 1.0f,
    )
    weighted(
        table = ItemLibrary.Crop.snapegrass.harvest,
        weight = 1.0f,
    )

    // The three coin entries, with counts 13, 26 and 35, together weigh 26.0 of the 130.
    weighted(
        table = ItemLibrary.coin.drops(13),
        weight = 10.0f,
    )
    weighted(
        table = ItemLibrary.coin.drops(26),
        weight = 8.0f,
    )
    weighted(
        table = ItemLibrary.coin.drops(35),
        weight = 8.0f,
    )

    weighted(
        table = ItemLibrary.Fruit.cherry.harvest,
        weight = 1.0f,
    )

    // Grimy herbs, at 34.0, is the heaviest single entry, ahead of bronze darts at 26.0.
    weighted(
        key = "mob.grimyHerbs",
        weight = 34.0f
    )
    weighted(
        key = "mob.gems",
        weight = 2.0f
    )
    weighted(
        key = "mob.undead",
        weight = 1.0f
    )
}
