package com.teltavel.rsmc.util

import net.minecraft.world.item.Item
import net.minecraft.world.item.Items

/**
 * Vanilla items that come in dyed colours.
 */
object DyedItems {
    class Dyed(val items: List<Item>)

    /**
     * Only the white wool colour is listed.
     */
    val wool = Dyed(listOf(Items.WHITE_WOOL))
}
