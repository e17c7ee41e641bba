/*
 * Registers the Slime drop entries on DropTables, with a single primary entry and eleven weighted
 * secondary entries in Slime.drops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

fun DropTables.slime(it: Map<String, Any>) {
    Slime.drops.primary {
        weighted(Items.f_42518_.drops(1, 6), 1.0f)
    }
    // The weights in this block sum to 128, so coins at 89 outweigh all the other entries
    // combined, which add up to 39.
    Slime.drops.secondary {
        weighted(ItemLibrary.Metal.iron.sword, 7.0f)
        weighted(ItemLibrary.Metal.bronze.hatchet, 3.0f)
        weighted(ItemLibrary.Metal.iron.shield, 2.0f)
        weighted(ItemLibrary.Metal.bronze.fullHelmet, 1.0f)
        weighted(ItemLibrary.Metal.iron.boots, 1.0f)
        weighted(ItemLibrary.Rune.water.rune.drops(15), 5.0f)
        weighted(ItemLibrary.Rune.earth.rune.drops(5), 3.0f)
        weighted(ItemLibrary.coin.drops(1, 46), 89.0f)
        weighted(Items.f_42000_, 11.0f)
        weighted(ItemLibrary.Crafting.gold.bar, 2.0f)
        // This is the only entry given as a string key.
        weighted("mob.gems", 4.0f)
    }
}
