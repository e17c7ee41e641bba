package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * An empty slot that acts as a button: the menu calls [onClick] when it is clicked.
 */
class SlotButton(container: Container, index: Int, x: Int, y: Int, private val action: () -> Unit) :
    Slot(container, index, x, y) {
    /**
     * Runs the action given at construction. Nothing in the slot itself calls it.
     */
    fun onClick() = action()

    /**
     * Reports f_41583_ whatever the container holds at index.
     */
    override fun m_7993_(): ItemStack = ItemStack.f_41583_

    /**
     * Refuses every stack, so nothing can be put on the button.
     */
    override fun m_5857_(stack: ItemStack): Boolean = false

    override fun m_8010_(player: Player): Boolean = false
}
