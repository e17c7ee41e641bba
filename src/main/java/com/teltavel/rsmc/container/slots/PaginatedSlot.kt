package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * A slot of the current page: it stands for container slot index + offset().
 */
class PaginatedSlot(container: Container, index: Int, x: Int, y: Int, private val offset: () -> Int) :
    Slot(container, index, x, y) {
    /**
     * This is recomputed on every access, so a page change shows through without rebuilding slots.
     * Index 3 with offset 54 is slot 57.
     */
    private val realIndex get() = getContainerSlot() + offset()

    override fun m_7993_(): ItemStack = container.m_8020_(realIndex)

    override fun m_5852_(stack: ItemStack) {
        container.m_6836_(realIndex, stack)
        m_6654_()
    }
}
