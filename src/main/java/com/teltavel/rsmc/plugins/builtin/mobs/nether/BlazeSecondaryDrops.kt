/*
 * Adds twenty weighted entries to a drop-table builder: two staff items, runes in fixed stack
 * sizes, coin stacks and a unique-flagged item. The weights sum to 108, so single coins (19) and
 * death runes (18) carry the largest shares, while the elemental staff and the unique item carry 1
 * each.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.jvm.internal.Lambda

internal object BlazeSecondaryDrops : Lambda<Unit>(1), Function1<DropTables.Builder, Unit> {
    override fun invoke(builder: DropTables.Builder) {
      builder.weighted(ItemLibrary.staff.get().getItem(ItemLibrary.Wood.common), 8f);
      builder.weighted(ItemLibrary.elementalStaff.get().getItem(ItemLibrary.Wood.common, ItemLibrary.Rune.fire), 1f);
      // One rune can appear at several stack sizes, each as its own entry; earth runes, for
      // example, come as 10, 18 or 36 with weights 6, 2 and 4.
      builder.weighted(ItemLibrary.Rune.air.rune.drops(10), 3f);
      builder.weighted(ItemLibrary.Rune.air.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.water.rune.drops(10), 3f);
      builder.weighted(ItemLibrary.Rune.water.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.earth.rune.drops(10), 6f);
      builder.weighted(ItemLibrary.Rune.earth.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.earth.rune.drops(36), 4f);
      builder.weighted(ItemLibrary.Rune.fire.rune.drops(10), 6f);
      builder.weighted(ItemLibrary.Rune.fire.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.death.rune.drops(7), 18f);
      builder.weighted(ItemLibrary.Rune.mind.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.body.rune.drops(18), 2f);
      builder.weighted(ItemLibrary.Rune.blood.rune.drops(4), 2f);
      builder.weighted(ItemLibrary.coin.drops(1), 19f);
      builder.weighted(ItemLibrary.coin.drops(2), 14f);
      builder.weighted(ItemLibrary.coin.drops(4), 8f);
      builder.weighted(ItemLibrary.coin.drops(29), 3f);
      // Only this entry in the table passes unique = true.
      builder.weighted(ItemLibrary.animaExtractor.get().drops(unique = true), 1f);
   }
}
