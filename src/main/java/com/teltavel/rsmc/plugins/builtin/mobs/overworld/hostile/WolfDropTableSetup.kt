/*
 * Registers the Wolf primary drop table with one weighted entry.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType

fun DropTables.wolf(it: Map<String, Any>) {
    Wolf.drops.primary {
        // The single entry's value is a list of three drops rather than one item, and it has
        // weight 1.0.
        weighted(listOf(
            ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20499_, Colors.Leather.polar).drops(),
            ItemLibrary.kebbit.raw.drops(),
            ItemLibrary.Leather.polar.hide.drops()
        ), 1.0f)
    }
}
