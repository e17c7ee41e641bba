package com.teltavel.rsmc.droptable.provider

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/**
 * The stacks a roll gave and the lines to announce for some of them.
 */
class DropResult(val items: List<ItemStack>, val announcements: List<Pair<ItemStack, Component>> = listOf()) {
    companion object {
        /**
         * Shared result for a roll that gives nothing.
         */
        val EMPTY = DropResult(listOf())

        /**
         * Items and announcements are each joined in the order of results.
         */
        fun flatten(results: List<DropResult>) =
            DropResult(results.flatMap { it.items }, results.flatMap { it.announcements })
    }
}
