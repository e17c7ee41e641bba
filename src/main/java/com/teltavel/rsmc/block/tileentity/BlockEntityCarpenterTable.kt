package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.Constructions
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
 * Each player builds the construction they chose from planks and nails of their own.
 */
class BlockEntityCarpenterTable(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityCarpenterTable.Data>(BlockEntityLibrary.carpenterTable.get(), pos, state, ::Data),
    MenuProvider {

    /**
     * Chooses the id-th construction, in the order they were added; false when there is none.
     */
    fun choose(player: Player, id: Int): Boolean {
        val data = getInstanceData(player.m_142081_())
        // An id out of range, negative included, gives null, which clears the choice. Ids depend
        // on the order of entries.
        data.construction = Constructions.entries.values.elementAtOrNull(id)
        // Progress restarts on every choice, even a repeat of the same one.
        data.resetProgress()
        return data.construction != null
    }

    /**
     * Builds over the construction's craftTime while the player meets its requirements and the
     * slots hold nailPower planks and as many nails; the block uses them and gives the experience.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        val construction = data.construction
        // Slot 0 holds the planks and slot 1 the nails.
        val (planks, nails) = (0 until 2).map(data.container::m_8020_)
        val plankItems = (ItemLibrary.VanillaWood.map { it.planks } + ItemLibrary.Wood.map { it.planks }).map { it.m_5456_() }
        // Both stacks must hold at least nailPower. For example, nailPower 3 needs 3 or more
        // planks and 3 or more nails.
        if (construction == null || planks.m_41720_() !in plankItems || nails.m_41720_() !in ItemLibrary.Metal.map { it.nails } ||
            minOf(planks.m_41613_(), nails.m_41613_()) < construction.nailPower || !construction.requirements.canAccess(player)) {
            // Any failed check drops the progress made so far.
            data.resetProgress()
            return false
        }
        return data.advance(world, amount) {
            // The slot stacks themselves are reduced, by nailPower each, after the item and
            // experience are given.
            PlayerInventoryManager(player).addItem(construction.item.stack)
            construction.requirements.applyAll(player)
            planks.m_41774_(construction.nailPower)
            nails.m_41774_(construction.nailPower)
        }
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerCarpenterTable(windowID, pInv, this)

    override fun m_5446_(): Component = TranslatableComponent(ItemLibrary.carpenterTable.get().m_7705_())

    class Data : MultiInventoryData(2) {
        var construction: ConstructionData? = null

        // With no construction chosen, the required progress is 0.
        override val requiredProgress: Float get() = construction?.craftTime?.toFloat() ?: 0f
    }
}
