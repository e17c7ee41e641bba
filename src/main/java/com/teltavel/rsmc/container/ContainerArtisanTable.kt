/*
 * Menu for the artisan table, showing a per-player inventory from the block entity as a 3x3 grid,
 * a knife-only auxiliary slot and a display output slot, followed by the player's own slots.
 * Changes to the grid or auxiliary slot make the block entity recompute the recipe for the opening
 * player. Slot order fixes the index ranges that shift-click transfers rely on: 0 to 8 grid, 9
 * auxiliary, 10 output, 11 onward player inventory.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.container.inventory.addGridSlots
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.container.slots.SlotVisual
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.toVec3
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.item.ItemStack

class ContainerArtisanTable(windowId: Int, private val invPlayer: Inventory, private val handler: BlockEntityArtisanTable) : AbstractContainerMenu(ContainerLibrary.crafting, windowId) {

    init {


        // The inventory is looked up by an id taken from the player, so each id gets its own slot
        // set in the same table.
        val inventory = handler.getInventory(invPlayer.f_35978_.m_36316_().id)
        val changeInteractionHandler: () -> Unit = {
            handler.updateRecipe(invPlayer.f_35978_)
        }

        // The grid is added first, so its slots take the indices 0 to 8 that m_7648_ treats as
        // crafting slots.
        addGridSlots(inventory, GRID_SIZE, { m_38897_(it) }, changeInteractionHandler)

        // The predicate admits only the knife item, and changes here also trigger a recipe update.
        this.m_38897_(SlotLambda(inventory, AUXILIARY_SLOT, 8, 35, changeInteractionHandler, { it.m_41720_() == ItemLibrary.knife.get() }))

        this.m_38897_(SlotVisual(inventory, OUTPUT_SLOT, 126, 35))

        // Player slots come after the output slot and start at index 11.
        addPlayerSlots(invPlayer, 8, 84, { m_38897_(it) })

    }

    override fun m_6875_(player: Player): Boolean {
        // The menu closes once the block at the table's position is no longer an artisan table.
        if (player.f_19853_.m_8055_(handler.m_58899_()).m_60734_() != ItemLibrary.artisanTable.get()) {
            return false
        }
        // The position is shifted by 0.5 on each axis to the block's centre before the distance is
        // compared with 64.0.
        return player.m_20238_(handler.m_58899_().toVec3().m_82520_(0.5, 0.5, 0.5)) <= 64.0
    }

    fun getProgressFloat(): Float {
        return handler.getProgressFloat(invPlayer.f_35978_.m_142081_())
    }

    /**
     * Shift-click transfer: returns a copy of the stack as it was before moving, or the empty
     * stack when nothing could move.
     */
    override fun m_7648_(player: Player, index: Int): ItemStack {
        val slot = this.m_38853_(index) ?: return ItemStack.f_41583_
        val slotStack = slot.m_7993_()
        if (slotStack.m_41619_()) return ItemStack.f_41583_
        val clickedStack = slotStack.m_41777_()
        // Indices below 11 are the table's own slots, output included.
        if (index < 11) {
            // From crafting slots to player inventory
            if (!this.m_38903_(slotStack, 11, this.f_38839_.size, false)) {
                return ItemStack.f_41583_
            }
        } else {
            // from player inventory
            if (clickedStack.m_41720_() == ItemLibrary.knife.get()) {// auxiliary slot if valid
                // The end bound OUTPUT_SLOT is exclusive, so a knife can go only into slot 9.
                if (!this.m_38903_(slotStack, AUXILIARY_SLOT, OUTPUT_SLOT, false))
                    return ItemStack.f_41583_
            } else { // otherwise to crafting slots
                // Any other item goes into grid slots 0 to 8, since 9 is exclusive.
                if (!this.m_38903_(slotStack, 0, 9, false))
                    return ItemStack.f_41583_
            }
        }

        // A fully moved stack leaves the slot emptied; a partly moved one marks the slot as
        // changed.
        if (slotStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_)
        } else {
            slot.m_6654_()
        }

        return clickedStack
    }

    companion object {

        /**
         * A 3 by 3 grid fills indices 0 to 8, which is why the auxiliary slot is 9.
         */
        const val GRID_SIZE = 3
        const val AUXILIARY_SLOT = 9
        const val OUTPUT_SLOT = 10
    }
}
