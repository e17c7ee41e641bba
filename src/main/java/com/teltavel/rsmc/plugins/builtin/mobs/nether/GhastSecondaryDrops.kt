/*
 * Adds thirteen weighted entries to a drop-table builder: metal gear, a maple fire staff, one
 * 460-coin stack, string-keyed entries and a unique-flagged item. The weights sum to 128, and 77
 * of that goes to the "mob.grimyHerbs" key.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.jvm.internal.Lambda

internal object GhastSecondaryDrops : Lambda<Unit>(1), Function1<DropTables.Builder, Unit> {
    override fun invoke(builder: DropTables.Builder) {
      // Metal gear is passed as a property of the metal entry, with no drops() call or stack size.
      builder.weighted(ItemLibrary.Metal.steel.hatchet, 3f);
      builder.weighted(ItemLibrary.Metal.mithril.shield, 1f);
      builder.weighted(ItemLibrary.Metal.adamant.legsTable, 1f);
      builder.weighted(ItemLibrary.Metal.rune.fullHelmet, 1f);
      builder.weighted(ItemLibrary.elementalStaff.get().getItem(ItemLibrary.Wood.maple, ItemLibrary.Rune.fire), 1f);
      builder.weighted(ItemLibrary.coin.drops(460), 1f);
      builder.weighted("mob.grimyHerbs", 77f);
      builder.weighted("mob.herbSeeds", 19f);
      builder.weighted("mob.cropSeeds", 9f);
      builder.weighted("mob.bushSeeds", 8f);
      builder.weighted("mob.gems", 5f);
      builder.weighted("mob.rare", 1f);
      builder.weighted(ItemLibrary.seedicide.get().drops(unique = true), 1f);
   }
}
