package com.teltavel.rsmc.scripting

import net.minecraft.world.item.ItemStack

/**
 * What a script may read of an item stack.
 */
class ItemWrapper(val stack: ItemStack) {
    /**
     * The registry name as a string, so scripts compare plain text.
     */
    val item: String get() = stack.m_41720_().registryName.toString()
    val count: Int get() = stack.m_41613_()
}
