/*
 * Registers gargoyles as a slayer monster with a task, ties the gargoyle entity type to a mob
 * variant that uses the shared basic drops, and then fills those drops' tables. The secondary
 * table rolls the granite maul against the main table by name. The main table mixes gear, runes,
 * materials, coins and a reference to the rare table.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.slayer

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.noted
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat

class Gargoyle: BuiltinPlugin {
	override fun setup() {
		addMonsterWithTask(
			"gargoyles",
			"Gargoyles",
			1.0,
			111,
			{ ItemLibrary.graniteMaul.get().getStack() },
			EntityLibrary.gargoyle.entityType::get,
			75,
			listOf(Combat(50))
		)
		MobVariants.builtin { "gargoyle"(listOf(EntityLibrary.gargoyle.entityType.get())) { basicDrops(drops) } }

		drops {
			invoke(primary) { }
			// The weights here sum to 128, so the 400 to 800 coin stack, for example, lands 28
			// times in 128.
			invoke(MAIN) {
				with(ItemLibrary.Metal) {
					weighted(adamant.legsTable, 4f)
					weighted(rune.fullHelmet, 3f)
					weighted(rune.greatsword, 2f)
					weighted(adamant.boots, 1f)
					weighted(rune.battleaxe, 1f)
					weighted(rune.legsTable, 1f)
				}
				with(ItemLibrary.Rune) {
					weighted(fire.rune.drops(75), 10f)
					weighted(chaos.rune.drops(30), 8f)
					weighted(fire.rune.drops(150), 6f)
					weighted(death.rune.drops(15), 5f)
				}
				weighted(ItemLibrary.Ore.gold.spirits(10, 20), 10f)
				weighted(ItemLibrary.runeEssence.get().noted(150), 6f)
				weighted(ItemLibrary.Metal.steel.bar.noted(15), 6f)
				weighted(ItemLibrary.Crafting.gold.bar.noted(10, 15), 3f)
				weighted(ItemLibrary.Metal.mithril.bar.noted(15), 2f)
				weighted(ItemLibrary.Ore.rune.spirits(), 2f)
				weighted(ItemLibrary.coin.drops(400, 800), 28f)
				weighted(ItemLibrary.coin.drops(500, 1000), 20f)
				weighted(ItemLibrary.ebonyOre.get().drops(), 5f)
				weighted("mob.rare", 5f)
			}
			// The total weight is 256, so the granite maul comes up 1 time in 256 and every other
			// roll falls through to the main table.
			invoke(secondary) {
				weighted(ItemLibrary.graniteMaul.get().drops(rare = true), 1f)
				weighted(MAIN, 255f)
			}
		}
	}

	/**
	 * MAIN is the key the secondary table uses to reach the main table, and drops is shared by the
	 * variant and the drops block.
	 */
	companion object {
		val drops = BasicDrops("gargoyle")
		const val MAIN = "mob.gargoyle.main"
	}
}
