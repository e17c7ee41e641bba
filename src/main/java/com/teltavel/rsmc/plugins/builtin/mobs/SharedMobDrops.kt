package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item

/**
 * The shared tables that mob tables name: the gem kits' uncut gems, the herb kits' grimy herbs,
 * and the herb, crop and bush seeds, each item of equal weight.
 */
class SharedMobDrops : BuiltinPlugin {
    /**
     * Rebuilt at each DropTables load from the current ItemLibrary lists.
     */
    override fun setup() = builtin(DropTables) { _ ->
        shared("mob.gems", ItemLibrary.Gem.map { it.uncut })
        shared("mob.grimyHerbs", ItemLibrary.Herb.map { it.harvest })
        shared("mob.herbSeeds", ItemLibrary.Herb.map { it.seed })
        shared("mob.cropSeeds", ItemLibrary.Crop.map { it.seed })
        shared("mob.bushSeeds", ItemLibrary.Berry.map { it.seed })
    }

    /**
     * Weight 1 each gives every item 1/n of the table, e.g. 1/5 each with five items.
     */
    private fun DropTables.shared(key: String, items: List<Item>) = key { items.forEach { weighted(it, 1f) } }
}
