/*
 * Registers the Skeleton drop entries as an extension on DropTables, filling the primary and
 * secondary blocks of Skeleton.drops with weighted entries that are items, counted drops or string
 * keys. The skeleton mob variant passes the same Skeleton.drops object to basicDrops.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

fun DropTables.skeleton(it: Map<String, Any>) {
    Skeleton.drops.primary {
        // The primary block holds just this one entry, at weight 1.0.
        weighted(ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20524_), 1.0f)
    }
    // The weights in this block sum to 256, so coins at 144 are the largest share and grimy herbs
    // at 41 are next.
    Skeleton.drops.secondary {
        weighted(ItemLibrary.Metal.bronze.arrow.drops(2, 5), 11.0f)
        weighted(ItemLibrary.Metal.iron.arrow.drops(12), 6.0f)
        weighted(ItemLibrary.Metal.steel.arrow.drops(1), 1.0f)
        weighted(ItemLibrary.Metal.iron.dagger, 6.0f)
        weighted(ItemLibrary.Metal.iron.sword, 4.0f)
        weighted(ItemLibrary.Metal.iron.hatchet, 2.0f)
        weighted(ItemLibrary.Metal.iron.scimitar, 1.0f)
        weighted(ItemLibrary.Metal.iron.helmet, 6.0f)
        weighted(ItemLibrary.Metal.bronze.bar, 5.0f)
        weighted(ItemLibrary.Rune.air.rune.drops(12, 15), 5.0f)
        weighted(ItemLibrary.Rune.water.rune.drops(9), 3.0f)
        weighted(ItemLibrary.Rune.earth.rune.drops(3), 2.0f)
        weighted(ItemLibrary.Rune.fire.rune.drops(3), 2.0f)
        weighted(ItemLibrary.Rune.chaos.rune.drops(3, 5), 5.0f)
        weighted(ItemLibrary.Rune.cosmic.rune.drops(2), 1.0f)
        weighted(ItemLibrary.Rune.nature.rune.drops(3), 1.0f)
        weighted(ItemLibrary.Rune.law.rune.drops(2), 2.0f)
        weighted(ItemLibrary.Rune.fire.talisman, 2.0f)
        weighted(ItemLibrary.coin.drops(1, 65), 144.0f)
        weighted(ItemLibrary.Ore.iron.spirits(), 1.0f)
        weighted(Items.f_42405_, 1.0f)
        // The last three entries are string keys rather than items.
        weighted("mob.grimyHerbs", 41.0f)
        weighted("mob.gems", 3.0f)
        weighted("mob.undead", 1.0f)
    }
}
