/*
 * Builds the menu for a smithing anvil block entity that keeps a separate inventory for each
 * player, keyed by the id from m_36316_. Slots 0 to 8 form a 3 by 3 input grid, slot 9 is a
 * SlotVisual for the output, and the player's slots start at 10. Grid slots carry a callback that
 * recalculates the recipe for this player. getProgressFloat reads that same player's progress from
 * the handler.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.container.inventory.addGridSlots
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.toVec3

import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

class ContainerSmithingAnvil(windowId: Int, private val invPlayer: Inventory, private val handler: BlockEntityAnvil
): AbstractContainerMenu(ContainerLibrary.anvil, windowId) {

    init {
        val inventory = handler.getInventory(invPlayer.f_35978_.m_36316_().id)

        // The trailing lambda passes the player to handler.updateRecipe, so recipes are computed
        // for this player's inventory only.
        addGridSlots(inventory, GRID_SIZE, { m_38897_(it) }) {
            handler.updateRecipe(invPlayer.f_35978_)
        }

        m_38897_(SlotVisual(inventory, OUTPUT_SLOT, 126, 35))
        addPlayerSlots(invPlayer, 8, 84) { m_38897_(it) }
    }

    override fun m_6875_(player: Player): Boolean {
        // The menu stays valid only while the block at the handler's position is still the anvil
        // and m_20238_ to the block's center is at most 64.0.
        if (player.f_19853_.m_8055_(handler.m_58899_()).m_60734_() == ItemLibrary.anvil.get()) {
            return player.m_20238_(handler.m_58899_().toVec3().m_82520_(0.5, 0.5, 0.5)) <= 64.0
        }
        return false
    }

    fun getProgressFloat() = handler.getProgressFloat(invPlayer.f_35978_.m_36316_().id)

    override fun m_7648_(playerEntity: Player, index: Int): ItemStack {
        val slot: Slot? = m_38853_(index)
        if (slot == null) {
            return ItemStack.f_41583_
        } else {
            val slotStack = slot.m_7993_()
            if (slotStack.m_41619_()) {
                return ItemStack.f_41583_
            } else {
                val clickedStack = slotStack.m_41777_()

                // Grid and output slots (0 to 9) move to the player slots (10 to the end). Player
                // slots move only into the grid (0 until 9), never into the output.
                if (index <= OUTPUT_SLOT) {
                    if (!m_38903_(slotStack, 10, f_38839_.size, false)) {
                        return ItemStack.f_41583_
                    }
                } else if (!m_38903_(slotStack, 0, 9, false)) {
                    return ItemStack.f_41583_
                }

                // An emptied slot is set to the empty stack; otherwise m_6654_ is called on the
                // slot.
                if (slotStack.m_41619_()) {
                    slot.m_5852_(ItemStack.f_41583_)
                } else {
                    slot.m_6654_()
                }

                return clickedStack
            }
        }
    }

    companion object {
        const val GRID_SIZE = 3
        const val OUTPUT_SLOT = 9
    }

}
