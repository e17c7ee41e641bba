/*
 * Builds the librarian villager shop and stores it under the key "librarian". Runes, a plain staff
 * and elemental staffs are stocked in a fresh builder before the script is attached and getShop is
 * called.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMagic : (EntityShops, Map<String, Any>) -> Unit {

	override fun invoke(builtin: EntityShops, it: Map<String, Any>) {
		val id = "librarian"
		val profession = VillagerProfession.LIBRARIAN

		val buy = Shop.DEFAULT_BUY
		val sell = Shop.DEFAULT_SELL

		val builder = EntityShops.Builder()

		val runes = arrayOf(ItemLibrary.Rune.air, ItemLibrary.Rune.water, ItemLibrary.Rune.earth, ItemLibrary.Rune.fire, ItemLibrary.Rune.mind)
		// forEachIndexed gives the five basic runes indices 0 to 4 with 250 each, so the named
		// runes below continue at 5.
		runes.forEachIndexed { i, element -> builder.stock(element.rune, i, 250) }

		with(ItemLibrary.Rune) {
			builder.stock(chaos.rune, 5, 25)
			builder.stock(body.rune, 6, 100)
			builder.stock(cosmic.rune, 7, 50)
		}

		with(ItemLibrary) {
			builder.stock(ItemLibrary.staff.get().getItem(ItemLibrary.Wood.common), 9, 10)
		}

		val elementalStaffs = arrayOf(ItemLibrary.Rune.air, ItemLibrary.Rune.water, ItemLibrary.Rune.earth, ItemLibrary.Rune.fire)
		// Each elemental staff is built from common wood and one of the four elements and takes
		// index 10 + i, so air gets 10 and fire gets 13.
		elementalStaffs.forEachIndexed { i, element -> builder.stock(ItemLibrary.elementalStaff.get().getItem(ItemLibrary.Wood.common, element), 10 + i, 5) }

		builder.script("script", BuiltinShopsMagicScript)

		builtin[id] = builder.getShop(id, buy, sell, EntityType.VILLAGER, profession, null)
	}

}
