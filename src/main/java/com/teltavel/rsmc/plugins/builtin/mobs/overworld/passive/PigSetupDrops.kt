/*
 * Builds the pig's primary drop table from small bones and one vanilla item in a single weighted
 * entry, then stores it in the supplied DropTables under Pig.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object PigSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Pig.drops.primary, DropTables.Builder().apply {
      weighted(
        listOf(
          ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20510_).drops(),
          Items.f_42485_.drops()
        ),
        1f
      )
    }.table)
  }
}
