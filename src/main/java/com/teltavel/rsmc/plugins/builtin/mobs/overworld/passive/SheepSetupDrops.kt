/*
 * Builds the sheep's primary drop table from small bones and two vanilla items, and stores it in
 * the supplied DropTables under Sheep.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object SheepSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Sheep.drops.primary, DropTables.Builder().apply {
      // The three drops share one weight of 1f as a single list entry, which makes them the
      // table's only entry.
      weighted(
        listOf(
          ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20520_).drops(),
          Items.f_41870_.drops(),
          Items.f_42658_.drops()
        ),
        1f
      )
    }.table)
  }
}
