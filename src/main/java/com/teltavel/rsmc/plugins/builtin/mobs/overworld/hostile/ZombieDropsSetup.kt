/*
 * Registers Zombie's two drop tables by calling set on the given DropTables, once under the
 * primary key and once under the secondary key. Each table is filled in a fresh DropTables.Builder
 * through apply and then read out through its table property.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

object ZombieDropsSetup : (DropTables, Map<String, Any>) -> Unit {
override fun invoke(builtin: DropTables, it: Map<String, Any>) {
    // The primary table has one weighted entry. Its list bundles the bones item and the vanilla
    // item together, so both share a single weight of 1.0.
    builtin.set(
        Zombie.drops.primary,
        DropTables.Builder().apply {
            weighted(
                listOf(
                    ItemLibrary.smallBones.get().getItem(4.5, EntityType.f_20501_).drops(),
                    Items.f_42583_.drops(),
                ),
                weight = 1.0f,
            )
        }.table,
    )

    // The secondary weights add up to 256, so changing any one weight changes the share of every
    // entry.
    builtin.set(
        Zombie.drops.secondary,
        DropTables.Builder().apply {
            weighted(ItemLibrary.Metal.bronze.helmet, weight = 4.0f)
            weighted(ItemLibrary.Metal.iron.mace, weight = 3.0f)
            weighted(ItemLibrary.Metal.iron.dagger, weight = 2.0f)
            weighted(ItemLibrary.Metal.bronze.sword, weight = 1.0f)
            weighted(ItemLibrary.Metal.bronze.shield, weight = 1.0f)
            weighted(ItemLibrary.Metal.iron.hatchet, weight = 1.0f)
            weighted(ItemLibrary.Metal.iron.arrow.drops(5, 8), weight = 11.0f)
            weighted(ItemLibrary.Metal.steel.arrow.drops(5), weight = 2.0f)
            weighted(ItemLibrary.Metal.mithril.arrow.drops(1), weight = 3.0f)
            weighted(ItemLibrary.Rune.air.rune.drops(4, 13), weight = 7.0f)
            weighted(ItemLibrary.Rune.body.rune.drops(3, 6), weight = 7.0f)
            weighted(ItemLibrary.Rune.chaos.rune.drops(4), weight = 1.0f)
            weighted(ItemLibrary.Rune.cosmic.rune.drops(2), weight = 1.0f)
            weighted(ItemLibrary.Rune.fire.rune.drops(7), weight = 1.0f)
            weighted(ItemLibrary.Rune.mind.rune.drops(5), weight = 5.0f)
            weighted(ItemLibrary.Rune.nature.rune.drops(6), weight = 1.0f)
            weighted(
                ItemLibrary.Ore.copper.spirits(),
                weight = 2.0f,
            )
            weighted(
                ItemLibrary.Ore.tin.spirits(),
                weight = 2.0f,
            )
            // Coins hold 142 of the 256, which is more than half of the secondary total.
            weighted(ItemLibrary.coin.drops(1, 35), weight = 142.0f)
            weighted(ItemLibrary.tinderbox.get(), weight = 2.0f)
            // These last three entries name tables by plain string key. The compiler does not
            // check these keys, so a renamed key fails only when the table is used.
            weighted("mob.grimyHerbs", weight = 55.0f)
            weighted("mob.gems", weight = 1.0f)
            weighted("mob.undead", weight = 1.0f)
        }.table,
    )
}
}
