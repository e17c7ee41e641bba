package com.teltavel.rsmc.container.bank

import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

object ContainerBank {
    /**
     * Merges stack into slots [start, endExclusive) with no stack size limit: first onto equal
     * stacks, then whatever is left into the first empty slot. The stack keeps what did not fit.
     */
    fun moveItemStackIgnoringMaxSize(stack: ItemStack, start: Int, endExclusive: Int, slots: List<Slot>) {
        // Throws if start or endExclusive lies outside slots, or if start exceeds endExclusive.
        val range = slots.subList(start, endExclusive)
        for (slot in range) {
            if (stack.m_41619_()) return
            val there = slot.m_7993_()
            if (!there.m_41619_() && ItemStack.isSameItemSameTags(there, stack)) {
                // The whole stack goes onto the first equal stack with no limit applied, so at
                // most one slot is merged into.
                there.m_41764_(there.m_41613_() + stack.m_41613_())
                stack.m_41764_(0)
                slot.m_6654_()
            }
        }
        if (stack.m_41619_()) return
        // Reached only when no equal stack was found. With no empty slot either, the stack is left
        // as it was.
        range.firstOrNull { it.m_7993_().m_41619_() }?.let {
            it.m_5852_(stack.m_41777_())
            stack.m_41764_(0)
        }
    }
}
