/*
 * Adds a single weight-1 entry: a small-bones item built with 4.5, an entity type and
 * java.awt.Color(63, 63, 63) packed into an RGB int.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary
import java.awt.Color
import kotlin.jvm.internal.Lambda
import net.minecraft.world.entity.EntityType

internal object WitherSkeletonPrimaryDrops : Lambda<Unit>(1), Function1<DropTables.Builder, Unit> {
    override fun invoke(builder: DropTables.Builder) {
      builder.weighted(ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20497_, Color(63, 63, 63).rgb), 1f);
   }
}
