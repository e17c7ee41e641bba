/*
 * Registers the Zamorak boss and bodyguard drop tables into a caller-supplied DropTables, using
 * the same layout as the Saradomin setup: one named block per table and one weighted call per
 * entry. Entries are single items, stacks with fixed or ranged counts, noted stacks, and a dragon
 * dagger passed through drops with nodrop = true. Others are potions built from three ingredient
 * stacks, and string names of other tables such as gw.rare and gw.hilt.zamorak. Each table's
 * weights total 127. If weights act as relative shares, coins come up about 26% of the time in the
 * boss table (33/127) and about 52% in the bodyguard table (66/127).
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

/**
 * A stateless singleton with the function type (DropTables, Map<String, Any?>) -> Unit, so it can
 * be passed around and invoked like any function taking a DropTables and a map.
 */
internal object ZamorakSetupDrops : (DropTables, Map<String, Any?>) -> Unit {
    /**
     * Adds both tables in one pass, with entries added in the order the weighted calls appear.
     * Every potion is built by makePotion on the dose3 item while invoke runs, so its ingredients
     * are fixed at setup, not chosen per drop.
     */
    override fun invoke(
        builtin: DropTables,
        it: Map<String, Any?>,
    ) {
        // With builtin as receiver, each quoted name followed by a block defines one table, and
        // the weighted calls written inside a block belong to that table.
        with(builtin) {
            "gw.boss.zamorak" {
                // Adamant arrow x295-300
                weighted(
                    ItemLibrary.Metal.adamant.arrow.drops(295, 300),
                    8.0f,
                )

                // Rune scimitar
                weighted(ItemLibrary.Metal.rune.scimitar, 8.0f)

                // Adamant chestplate
                weighted(ItemLibrary.Metal.adamant.chestplate, 8.0f)

                // Rune legs
                weighted(ItemLibrary.Metal.rune.legsTable, 7.0f)

                // Dragon dagger
                weighted(
                    ItemLibrary.Metal.dragon.dagger.drops(nodrop = true),
                    2.0f,
                )

                // 3-dose potion x3, made with cherry, limpwurt or whiteberry
                with(ItemLibrary.Potion.dose3.get()) {
                    // This list holds three potion drops, where the Saradomin boss entry holds
                    // two. All three share banana liquid and clean kwuarm and differ only in their
                    // third ingredient. drops(3) applies to the whole list, and the one entry
                    // carries weight 16 of the table's 127, second only to coins at 33.
                    weighted(
                        listOf(
                            makePotion(
                                ItemLibrary.Fruit.banana.liquid.getStack(),
                                ItemLibrary.Herb.kwuarm.clean.getStack(),
                                ItemLibrary.Fruit.cherry.harvest.getStack(),
                            ).drops(),
                            makePotion(
                                ItemLibrary.Fruit.banana.liquid.getStack(),
                                ItemLibrary.Herb.kwuarm.clean.getStack(),
                                ItemLibrary.Crop.limpwurt.harvest.getStack(),
                            ).drops(),
                            makePotion(
                                ItemLibrary.Fruit.banana.liquid.getStack(),
                                ItemLibrary.Herb.kwuarm.clean.getStack(),
                                ItemLibrary.Berry.whiteberry.harvest.getStack(),
                            ).drops(),
                        ).drops(3),
                        16.0f,
                    )
                }

                // Coins (19,500 - 20,000)
                weighted(
                    ItemLibrary.coin.drops(19500, 20000),
                    33.0f,
                )

                // Noted lantadyme x10
                weighted(
                    ItemLibrary.Herb.lantadyme.harvest.noted(10),
                    8.0f,
                )

                // Lantadyme seed x3
                weighted(
                    ItemLibrary.Herb.lantadyme.seed.drops(3),
                    8.0f,
                )

                // Death rune x120-125
                weighted(
                    ItemLibrary.Rune.death.rune.drops(120, 125),
                    8.0f,
                )

                // Blood rune x80-85
                weighted(
                    ItemLibrary.Rune.blood.rune.drops(80, 85),
                    8.0f,
                )

                // Rare drop table
                weighted("gw.rare", 8.0f)

                // Gem drop table
                weighted("gw.gem", 2.0f)

                // Boss shard table
                weighted("gw.shard.boss", 1.0f)

                // God sword hilt
                weighted("gw.hilt.zamorak", 1.0f)

                // Unique drop table
                weighted("gw.unique.zamorak", 1.0f)
            }

            "gw.bodyguard.zamorak" {
                // Bodyguard shard table
                weighted("gw.shard.bodyguard", 1.0f)

                // Nested drop table
                weighted(dropTable { }, 1.0f)

                // Steel dart x95-100
                weighted(
                    ItemLibrary.Metal.steel.dart.drops(95, 100),
                    8.0f,
                )

                // Death rune x5-10
                weighted(
                    ItemLibrary.Rune.death.rune.drops(5, 10),
                    8.0f,
                )

                // Blood rune x5-10
                weighted(
                    ItemLibrary.Rune.blood.rune.drops(5, 10),
                    8.0f,
                )

                // Steel arrow x95-100
                weighted(
                    ItemLibrary.Metal.steel.arrow.drops(95, 100),
                    7.0f,
                )

                // Cooked shark x3
                weighted(
                    ItemLibrary.Fish.shark.cooked.drops(3),
                    8.0f,
                )

                // Cooked monkfish x2
                weighted(
                    ItemLibrary.Fish.monkfish.cooked.drops(2),
                    8.0f,
                )

                // Coins (1,000 - 1,100)
                weighted(
                    ItemLibrary.coin.drops(1000, 1100),
                    66.0f,
                )

                // Noted limpwurt x5
                weighted(
                    ItemLibrary.Crop.limpwurt.harvest.noted(5),
                    8.0f,
                )

                // 3-dose potions, made with cherry or limpwurt
                with(ItemLibrary.Potion.dose3.get()) {
                    // Unlike the boss table, the bodyguard table gives each potion variant its own
                    // entry of weight 2 instead of one list entry. Each potion goes straight to
                    // weighted without drops, so no count or range is set here. Together the two
                    // potion entries hold 4 of the table's 127.
                    weighted(
                        makePotion(
                            ItemLibrary.Fruit.banana.liquid.getStack(),
                            ItemLibrary.Herb.kwuarm.clean.getStack(),
                            ItemLibrary.Fruit.cherry.harvest.getStack(),
                        ),
                        2.0f,
                    )
                    // Matches the cherry entry above, with limpwurt as the third ingredient and
                    // the same weight of 2. Read as relative weights, the two variants are equally
                    // likely against each other. Changing one weight shifts the balance between
                    // them as well as against the rest of the table.
                    weighted(
                        makePotion(
                            ItemLibrary.Fruit.banana.liquid.getStack(),
                            ItemLibrary.Herb.kwuarm.clean.getStack(),
                            ItemLibrary.Crop.limpwurt.harvest.getStack(),
                        ),
                        2.0f,
                    )
                }
            }
        }
    }
}
