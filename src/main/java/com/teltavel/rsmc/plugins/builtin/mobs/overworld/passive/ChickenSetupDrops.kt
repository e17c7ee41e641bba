/*
 * Builds the chicken's primary drop table in a DropTables.Builder and stores the finished table in
 * the supplied DropTables under Chicken.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object ChickenSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Chicken.drops.primary, DropTables.Builder().apply {
      // All three drops go in one list under a single weight of 1f, so together they make up the
      // table's only entry.
      weighted(
        listOf(
          ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20555_).drops(),
          Items.f_42402_.drops(5, 15),
          Items.f_42581_.drops()
        ),
        1f
      )
    }.table)
  }
}
