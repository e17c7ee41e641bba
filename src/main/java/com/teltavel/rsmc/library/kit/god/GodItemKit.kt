package com.teltavel.rsmc.library.kit.god

import com.teltavel.rsmc.library.item.getValue
import com.teltavel.rsmc.library.kit.ItemKit
import net.minecraft.world.item.Item

/**
 * A god: its book, made from four pages, and its God Wars armour if it has any.
 */
class GodItemKit(name: String, val godWars: GodWarsKit?) : ItemKit(name, 1f) {
    /**
     * Page and book register as "<name>_page" and "<name>_book" in misc. godWars is null for a god
     * without armour.
     */
    val page: Item by item("page")
    val book: Item by item("book")
}
