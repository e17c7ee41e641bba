/*
 * Builds the parrot's primary drop table from small bones, red feathers and raw bird, and stores
 * it in the supplied DropTables under Parrot.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType

internal object ParrotSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Parrot.drops.primary, DropTables.Builder().apply {
      // This uses the same single-entry layout as the other passive mobs: one list under one
      // weight of 1f, with the feathers given the extra arguments 5 and 15.
      weighted(
        listOf(
          ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20508_).drops(),
          ItemLibrary.redFeather.get().drops(5, 15),
          ItemLibrary.bird.raw.drops()
        ),
        1f
      )
    }.table)
  }
}
