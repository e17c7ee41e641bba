package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.trading.Shop
import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

/**
 * A shop's stock as pages of [pageSize] slots, filled from [Shop.stock]. Setting a slot past the
 * end grows the stock, so there is always at least one page.
 */
class InventoryShop(val shop: Shop?) : Container {
    private val items = mutableListOf<ItemStack>()

    init {
        // A null shop leaves the list empty. Stock entries that share a slot overwrite earlier
        // ones.
        shop?.stock?.forEach { m_6836_(it.slot, it.stack.m_41777_().apply { m_41764_(it.amount) }) }
    }

    val pageSize: Int get() = PAGE_SIZE

    /**
     * This rounds up: 55 stacks give (55 + 53) / 54 = 2 pages, and an empty list still gives 1.
     */
    val totalPages: Int get() = maxOf(1, (items.size + pageSize - 1) / pageSize)

    /**
     * The stacks of each page, in order.
     */
    val pageList: List<List<ItemStack>>
        get() = (0 until totalPages).map { page -> (0 until pageSize).map { m_8020_(page * pageSize + it) } }

    /**
     * Always a whole number of pages, e.g. 108 for two, so the last page's unused slots count too.
     */
    override fun m_6643_(): Int = totalPages * pageSize

    /**
     * Indices past the list, or negative ones, read as f_41583_.
     */
    override fun m_8020_(slot: Int): ItemStack = items.getOrNull(slot) ?: ItemStack.f_41583_

    override fun m_6836_(slot: Int, stack: ItemStack) {
        if (slot < 0) return
        // Gaps up to slot are filled with f_41583_; negative slots were already ignored.
        while (items.size <= slot) items.add(ItemStack.f_41583_)
        items[slot] = stack
    }

    companion object {
        const val PAGE_SIZE = 54
    }
}
