/*
 * Registers two weighted drop tables, one for the Saradomin boss and one for its bodyguard, by
 * adding entries to a DropTables supplied by the caller. Each quoted name opens one table, and
 * each weighted call inside adds one entry. An entry can be a single item, a stack with a fixed or
 * ranged count, a noted stack, a potion built from three ingredient stacks, or the string name of
 * another table, such as gw.rare. The weights in each of the two tables add up to 127. If weights
 * act as relative shares, changing one weight changes the odds of every other entry in that table.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Items

/**
 * A singleton with the function type (DropTables, Map<String, Any?>) -> Unit, so it can be stored
 * or passed as a plain function and run by calling it. It has no fields, so all of its effect goes
 * into the DropTables argument.
 */
internal object SaradominSetupDrops : (DropTables, Map<String, Any?>) -> Unit {
    /**
     * Builds both tables in a single pass. Within each block the weighted calls run top to bottom.
     * makePotion and getStack are called once per entry at the moment invoke runs, not when a drop
     * is rolled.
     */
    override fun invoke(
        builtin: DropTables,
        it: Map<String, Any?>,
    ) {
        // Making builtin the receiver lets the string-named blocks below, and the weighted calls
        // inside them, resolve without naming builtin on each line.
        with(builtin) {
            "gw.boss.saradomin" {
                // Adamant chestplate
                weighted(ItemLibrary.Metal.adamant.chestplate, 8.0f)

                // Rune darts x34-40
                weighted(ItemLibrary.Metal.rune.dart.drops(34, 40), 8.0f)

                // Rune shield
                weighted(ItemLibrary.Metal.rune.shield, 8.0f)

                // Rune legs
                weighted(ItemLibrary.Metal.rune.legsTable, 8.0f)

                // 4-dose potion x3
                weighted(
                    ItemLibrary.Potion.dose4.get().makePotion(
                        ItemLibrary.Fruit.banana.liquid.getStack(),
                        ItemLibrary.Herb.kwuarm.clean.getStack(),
                        ItemLibrary.Crop.snapegrass.harvest.getStack(),
                    ).drops(3),
                    8.0f,
                )

                // 3-dose potion x3, made with whiteberry or blueberry
                with(ItemLibrary.Potion.dose3.get()) {
                    // A single entry of weight 14 covers both variants. The two single-potion
                    // drops are wrapped in a list, and drops(3) is applied to the list as a whole,
                    // whereas the 4-dose entry above applies drops(3) to one potion. Both
                    // makePotion calls run on the dose3 item from the with block and share banana
                    // liquid and clean kwuarm. This is the second-largest weight in the table,
                    // after coins at 27.
                    weighted(
                        listOf(
                            makePotion(
                                ItemLibrary.Fruit.banana.liquid.getStack(),
                                ItemLibrary.Herb.kwuarm.clean.getStack(),
                                ItemLibrary.Berry.whiteberry.harvest.getStack(),
                            ).drops(),
                            makePotion(
                                ItemLibrary.Fruit.banana.liquid.getStack(),
                                ItemLibrary.Herb.kwuarm.clean.getStack(),
                                ItemLibrary.Berry.blueberry.harvest.getStack(),
                            ).drops(),
                        ).drops(3),
                        14.0f,
                    )
                }

                // Coins (19,500 - 20,000)
                weighted(
                    ItemLibrary.coin.drops(19500, 20000),
                    27.0f,
                )

                // Noted diamonds x6
                weighted(
                    ItemLibrary.Gem.diamond.gem.noted(6),
                    8.0f,
                )

                // Law rune x95-100
                weighted(
                    ItemLibrary.Rune.law.rune.drops(95, 100),
                    8.0f,
                )

                // Noted ranarr x5
                weighted(
                    ItemLibrary.Herb.ranarr.harvest.noted(5),
                    8.0f,
                )

                // Ranarr seed x2
                weighted(
                    ItemLibrary.Herb.ranarr.seed.drops(2),
                    8.0f,
                )

                // Magic seed
                weighted(ItemLibrary.Wood.magic.seed, 1.0f)

                // Rare drop table
                weighted("gw.rare", 8.0f)

                // Gem drop table
                weighted("gw.gem", 2.0f)

                // Boss shard table
                weighted("gw.shard.boss", 1.0f)

                // God sword hilt
                weighted("gw.hilt.saradomin", 1.0f)

                // Unique drop table
                weighted("gw.unique.saradomin", 1.0f)
            }

            "gw.bodyguard.saradomin" {
                // Bodyguard shard table
                weighted("gw.shard.bodyguard", 1.0f)

                // Nested drop table
                weighted(dropTable { }, 1.0f)

                // Steel arrow x95-100
                weighted(
                    ItemLibrary.Metal.steel.arrow.drops(95, 100),
                    8.0f,
                )

                // Steel dart x95-100
                weighted(
                    ItemLibrary.Metal.steel.dart.drops(95, 100),
                    8.0f,
                )

                // Law rune x5-10
                weighted(
                    ItemLibrary.Rune.law.rune.drops(5, 10),
                    8.0f,
                )

                // Cooked monkfish x3
                weighted(
                    ItemLibrary.Fish.monkfish.cooked.drops(3),
                    8.0f,
                )

                // Cooked shark x1
                weighted(
                    ItemLibrary.Fish.shark.cooked.drops(1),
                    8.0f,
                )

                // Coins (1,000 - 1,100)
                weighted(
                    ItemLibrary.coin.drops(1000, 1100),
                    62.0f,
                )

                // Ranarr
                weighted(ItemLibrary.Herb.ranarr.harvest, 8.0f)

                // Spider eye x6
                weighted(
                    Items.f_42591_.drops(6),
                    8.0f,
                )

                // Snapegrass x5
                weighted(
                    ItemLibrary.Crop.snapegrass.harvest.drops(5),
                    7.0f,
                )
            }
        }
    }
}
