/*
 * Adds eighteen weighted entries to a drop-table builder: metal gear, a fire staff, fire, chaos
 * and death runes, five coin stacks, gold-ore spirits, a gems key and a unique-flagged item, with
 * weights summing to 128.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.jvm.internal.Lambda

internal object MagmaCubeSecondaryDrops : Lambda<Unit>(1), Function1<DropTables.Builder, Unit> {
    override fun invoke(builder: DropTables.Builder) {
      builder.weighted(ItemLibrary.Metal.steel.hatchet, 4f);
      builder.weighted(ItemLibrary.Metal.steel.fullHelmet, 4f);
      builder.weighted(ItemLibrary.Metal.mithril.chainmail, 2f);
      builder.weighted(ItemLibrary.Metal.adamant.helmet, 1f);
      builder.weighted(ItemLibrary.Metal.steel.boots, 1f);
      builder.weighted(ItemLibrary.elementalStaff.get().getItem(ItemLibrary.Wood.common, ItemLibrary.Rune.fire), 3f);
      // Doubling the fire-rune stack from 30 to 60 halves its weight from 20 to 10.
      builder.weighted(ItemLibrary.Rune.fire.rune.drops(30), 20f);
      builder.weighted(ItemLibrary.Rune.fire.rune.drops(60), 10f);
      builder.weighted(ItemLibrary.Rune.chaos.rune.drops(12), 5f);
      builder.weighted(ItemLibrary.Rune.death.rune.drops(3), 3f);
      // Coin entries are listed by falling weight, not amount: 40 coins (24) and 120 coins (20)
      // outweigh 10 coins (7), and 450 coins has weight 2.
      builder.weighted(ItemLibrary.coin.drops(40), 24f);
      builder.weighted(ItemLibrary.coin.drops(120), 20f);
      builder.weighted(ItemLibrary.coin.drops(200), 10f);
      builder.weighted(ItemLibrary.coin.drops(10), 7f);
      builder.weighted(ItemLibrary.coin.drops(450), 2f);
      builder.weighted(ItemLibrary.Ore.gold.spirits(), 8f);
      builder.weighted("mob.gems", 3f);
      builder.weighted(ItemLibrary.recycler.get().drops(unique = true), 1f);
   }
}
