/*
 * Registers creeper loot as a DropTables extension lambda that takes a map argument, which the
 * shown body never reads. Two blocks run in order on Creeper.drops: primary gets one weighted
 * entry, and secondary gets a pool of fifteen weighted entries that mixes plain items, counted
 * drops and key references. The secondary weights sum to 127.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

/**
 * Creeper Drops
 */
internal val creeperDropsSetup: DropTables.(Map<String, Any>) -> Unit = {
    Creeper.drops.primary {
        // The list puts both items inside a single entry, so this primary block holds just one
        // weight.
        weighted(
            table = listOf(
                // creeper-coloured small ashes, then gunpowder
                ItemLibrary.smallAshes.get().getItem(4.0, EntityType.f_20558_, Colors.yellow.light).drops(),
                Items.f_42403_.drops(),
            ),
            weight = 1.0f,
        )
    }
    Creeper.drops.secondary {
        // Equipment and plain items are passed as the table directly, while runes and coins go
        // through drops() with a count or a two-number range.
        weighted(
            table = ItemLibrary.Metal.bronze.boots,
            weight = 1.0f,
        )

        weighted(
            table = ItemLibrary.Rune.nature.rune.drops(3, 4),
            weight = 6.0f,
        )

        weighted(
            table = ItemLibrary.Rune.fire.rune.drops(12),
            weight = 5.0f,
        )

        weighted(
            table = ItemLibrary.Rune.earth.rune.drops(9),
            weight = 2.0f,
        )

        weighted(
            table = ItemLibrary.coin.drops(3, 29),
            weight = 12.0f,
        )

        weighted(
            table = ItemLibrary.vialOfWater.get(),
            weight = 17.0f,
        )

        // Items
        weighted(
            table = ItemLibrary.Fruit.cherry.harvest,
            weight = 6.0f,
        )

        // spider eye
        weighted(
            table = Items.f_42591_,
            weight = 6.0f,
        )

        weighted(
            table = ItemLibrary.Berry.whiteberry.harvest,
            weight = 6.0f,
        )

        weighted(
            table = ItemLibrary.Berry.redberry.harvest,
            weight = 6.0f,
        )

        weighted(
            table = ItemLibrary.Crop.limpwurt.harvest,
            weight = 6.0f,
        )

        weighted(
            table = ItemLibrary.Crop.snapegrass.harvest,
            weight = 6.0f,
        )

        // Key entries point at a named table instead of an item; at 25.0 of the 127 total, crop
        // seeds is the heaviest entry.
        weighted(
            key = "mob.cropSeeds",
            weight = 25.0f
        )

        weighted(
            key = "mob.grimyHerbs",
            weight = 22.0f
        )

        // Gems share the lowest weight, 1.0, with the bronze boots.
        weighted(
            key = "mob.gems",
            weight = 1.0f
        )
    }
}
