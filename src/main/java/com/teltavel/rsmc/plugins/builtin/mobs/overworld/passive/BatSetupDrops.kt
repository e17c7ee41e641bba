/*
 * Builds the bat's primary drop table, a single weighted entry of small bones made with a packed
 * java.awt.Color RGB value, and stores it in the supplied DropTables under Bat.drops.primary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import java.awt.Color
import net.minecraft.world.entity.EntityType

internal object BatSetupDrops : (DropTables, Map<String, Any>) -> Unit {
  override operator fun invoke(builtin: DropTables, it: Map<String, Any>) {
    builtin.set(Bat.drops.primary, DropTables.Builder().apply {
      // Only one weighted entry, so the bones are the whole table.
      weighted(ItemLibrary.smallBones.get().getItem(5.25, EntityType.f_20549_, Color(225, 225, 200).rgb), 1f)
    }.table)
  }
}
