/*
 * Adds one weighted entry of weight 1 to a drop-table builder, holding a list of two drops: a
 * small-ashes item built with 12.5, an entity type and a colour, plus a vanilla item.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.jvm.internal.Lambda
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

internal object BlazePrimaryDrops : Lambda<Unit>(1), Function1<DropTables.Builder, Unit> {
    override fun invoke(builder: DropTables.Builder) {
      builder.weighted(listOf(
            ItemLibrary.smallAshes.get().getItem(12.5, EntityType.f_20551_, Colors.cookedFood).drops(),
            Items.f_42585_.drops()
         ), 1f
      );
   }
}
