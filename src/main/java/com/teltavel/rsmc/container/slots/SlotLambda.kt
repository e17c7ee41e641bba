package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * Calls onChange whenever its contents change and accepts only what mayPlace allows.
 */
class SlotLambda(
    container: Container,
    index: Int,
    x: Int,
    y: Int,
    private val onChange: () -> Unit,
    private val mayPlace: (ItemStack) -> Boolean,
) : Slot(container, index, x, y) {
    override fun m_6654_() {
        super.m_6654_()
        // onChange runs after the base handling on every call and is not told which slot changed.
        onChange()
    }

    /**
     * mayPlace is asked about every stack offered.
     */
    override fun m_5857_(stack: ItemStack): Boolean = mayPlace(stack)
}
