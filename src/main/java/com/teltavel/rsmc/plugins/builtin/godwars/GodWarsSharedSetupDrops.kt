/*
 * Builds the God Wars drop tables and registers each one on the receiving DropTables under a "gw."
 * string key. Each table comes from a DropTables.Builder, and its weighted entries appear to share
 * out chance by relative weight. A string entry points at another table by its key: "gw.rare" uses
 * "gw.gem", and "gw.gem" uses "mob.gems". The hilt and unique tables come from ItemLibrary.God
 * entries, and a god with a null godWars or armorItems gets no table.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * The params map is never read, and every table here is fixed apart from what ItemLibrary
 * supplies.
 */
fun DropTables.GodWarsSharedSetupDrops(@Suppress("UNUSED_PARAMETER") params: Map<String, Any>) {
    val bossTable = DropTables.Builder().apply {
        weighted(ItemLibrary.godswordShard.get().drops(unique = true), 1f)
        weighted(ItemLibrary.coin.drops(20500, 21000), 1f)
    }.table
    set("gw.shard.boss", bossTable)

    // With weights 3 and 1, the shard is one draw in four and coins are the other three.
    val bodyguardTable = DropTables.Builder().apply {
        weighted(ItemLibrary.coin.drops(1000, 1100), 3f)
        weighted(ItemLibrary.godswordShard.get().drops(unique = true), 1f)
    }.table
    set("gw.shard.bodyguard", bodyguardTable)

    // The weights total 128, so the dragon helmet is 1/128, and falling through to "gw.gem" is
    // 20/128.
    val rareTable = DropTables.Builder().apply {
        weighted(ItemLibrary.coin.drops(19500, 20000), 76f)
        weighted("gw.gem", 20f)
        weighted(ItemLibrary.Metal.rune.sword, 5f)
        weighted(ItemLibrary.Rune.nature.rune.drops(62, 67), 3f)
        weighted(ItemLibrary.Metal.rune.greatsword, 3f)
        weighted(ItemLibrary.Metal.rune.battleaxe, 3f)
        weighted(ItemLibrary.Rune.law.rune.drops(40, 45), 2f)
        weighted(ItemLibrary.Rune.death.rune.drops(40, 45), 2f)
        weighted(ItemLibrary.Metal.steel.arrow.drops(145, 150), 2f)
        weighted(ItemLibrary.Metal.rune.arrow.drops(38, 43), 2f)
        weighted(ItemLibrary.Metal.adamant.javelin.drops(15, 20), 2f)
        weighted(ItemLibrary.Metal.rune.boots, 2f)
        weighted(ItemLibrary.Gem.dragonstone.gem, 2f)
        weighted(ItemLibrary.Ore.silver.spirits(100), 2f)
        weighted(ItemLibrary.Metal.rune.shield, 1f)
        weighted(ItemLibrary.Metal.dragon.helmet.drops(unique = true), 1f)
    }.table
    set("gw.rare", rareTable)

    // Coins and "mob.gems" have equal weight, so each is half the draws from this table.
    val gemTable = DropTables.Builder().apply {
        weighted(ItemLibrary.coin.drops(19500, 20000), 1f)
        weighted("mob.gems", 1f)
    }.table
    set("gw.gem", gemTable)

    // A hilt table is only made for gods with a non-null hilt, keyed by materialName, and gives
    // the hilt one draw in four.
    ItemLibrary.God.forEach {
        val hiltItem = it.godWars?.hilt
        if(hiltItem != null){
            val table = DropTables.Builder().apply {
                weighted(hiltItem.drops(unique = true), 1f)
                weighted(ItemLibrary.coin.drops(20500, 21000), 3f)
            }.table
            set("gw.hilt.${it.materialName}", table)
        }
    }
    // Each armour item gets weight 1, so with n items each one is 1/n of this table.
    ItemLibrary.God.armadyl.godWars?.armorItems?.also {
        val table = DropTables.Builder().apply {
            it.forEach {
                weighted(it.drops(unique = true), 1f)
            }
        }.table
        set("gw.unique.armadyl", table)
    }
    ItemLibrary.God.bandos.godWars?.armorItems?.also {
        val table = DropTables.Builder().apply {
            it.forEach {
                weighted(it.drops(unique = true), 1f)
            }
        }.table
        set("gw.unique.bandos", table)
    }
    ItemLibrary.God.saradomin.godWars?.armorItems?.also {
        val table = DropTables.Builder().apply {
            it.forEach {
                weighted(it.drops(unique = true), 1f)
            }
        }.table
        set("gw.unique.saradomin", table)
    }
    // The oak steam staff sits next to the armour pieces at the same weight of 1.
    ItemLibrary.God.zamorak.godWars?.armorItems?.also {
        val table = DropTables.Builder().apply {
            weighted(ItemLibrary.CombinationStaves.steam(ItemLibrary.Wood.oak), 1f)
            it.forEach {
                weighted(it.drops(unique = true), 1f)
            }
        }.table
        set("gw.unique.zamorak", table)
    }
    ItemLibrary.God.zaros.godWars?.armorItems?.also{
        val table = DropTables.Builder().apply {
            it.forEach {
                weighted(it.drops(unique = true), 1f)
            }
        }.table
        set("gw.zaros.unique", table)
    }
}
