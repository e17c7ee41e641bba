package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.plugins.getItem
import net.minecraft.world.item.ItemStack

/**
 * An item stack in JSON: the item's registry name and a count (default 1).
 */
class ItemStackDef(val item: String, val count: Int? = null) {
    /**
     * A count of 1 is left null so the default is not written out.
     */
    constructor(stack: ItemStack) : this(stack.m_41720_().registryName.toString(), stack.m_41613_().takeIf { it != 1 })

    /**
     * Empty when the item is not registered.
     */
    val itemStack: ItemStack get() = item.getItem()?.let { ItemStack(it, count ?: 1) } ?: ItemStack.EMPTY
}
