package com.teltavel.rsmc.container.slots

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * Shows a stack (a recipe's output) that can be neither placed nor taken.
 */
class SlotVisual(container: Container, index: Int, x: Int, y: Int) : Slot(container, index, x, y) {
    /**
     * Both checks are false for every stack and player, so only code writing the container changes
     * what is shown.
     */
    override fun m_5857_(stack: ItemStack): Boolean = false

    override fun m_8010_(player: Player): Boolean = false
}
