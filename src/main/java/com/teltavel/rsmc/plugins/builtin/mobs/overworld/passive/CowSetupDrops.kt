/*
 * Builds the cow's primary drop table from small bones, common hide and one vanilla item, and
 * stores it in the supplied DropTables under Cow.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object CowSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Cow.drops.primary, DropTables.Builder().apply {
      // The whole list is one entry with weight 1f, so it is the only entry in the table.
      weighted(
        listOf(
          ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20557_).drops(),
          ItemLibrary.Leather.common.hide.drops(),
          Items.f_42579_.drops()
        ),
        1f
      )
    }.table)
  }
}
