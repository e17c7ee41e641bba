/*
 * Per-player potion mixing. Slot 0 must hold a known liquid, slot 1 a known herb and slot 2 a
 * known ingredient. Each update either resets progress or advances it toward 10. On completion it
 * makes a three-dose potion from the three stacks, pays out both mixins' experience and takes one
 * item from each slot.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerPotionCrucible
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.herblore.data.Herbs
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.Liquids
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * Each player mixes a liquid, a herb and an ingredient of their own into a potion.
 */
class BlockEntityPotionCrucible(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityPotionCrucible.Data>(BlockEntityLibrary.potionCrucible.get(), pos, state, ::Data),
    MenuProvider {

    /**
     * Mixes while the player meets the liquid's and the herb's requirements; the potion uses one of
     * each input and gives both mixins' experience.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        val inputs = (0 until 3).map(data.container::m_8020_)
        // listOfNotNull drops any item that is unknown, so a size below 2 means the liquid or the
        // herb slot was not recognised.
        val mixins = listOfNotNull(Liquids[inputs[0].m_41720_()], Herbs[inputs[1].m_41720_()])
        // The ingredient is only checked for being known; unlike the liquid and the herb, its
        // requirements are not checked.
        if (mixins.size < 2 || Ingredients[inputs[2].m_41720_()] == null || !mixins.all { it.requirements.canAccess(player) }) {
            data.resetProgress()
            return false
        }
        return data.advance(world, amount) {
            // The potion is built from the stacks before they shrink below, so it sees all three
            // inputs; shrinking first could empty a slot of its last item.
            val potion = ItemLibrary.Potion.dose3.get().makePotion(inputs[0], inputs[1], inputs[2])
            PlayerInventoryManager(player).addItem(potion)
            mixins.forEach { it.requirements.applyAll(player) }
            inputs.forEach { it.m_41774_(1) }
        }
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerPotionCrucible(windowID, pInv, this)

    override fun m_5446_(): Component = TranslatableComponent(ItemLibrary.crucible.get().m_7705_())

    class Data : MultiInventoryData(3) {
        // Fixed at 10 whatever the inputs are.
        override val requiredProgress: Float get() = 10f
    }
}
