package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * The charming table keeps a private inventory per player; it has no recipes, so nothing progresses.
 */
class BlockEntityCharmingTable(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityCharmingTable.Data>(BlockEntityLibrary.charmingTable.get(), pos, state, ::Data) {

    /**
     * Always false, so progress never moves.
     */
    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean = false

    /**
     * Ten private slots for each player.
     */
    class Data : MultiInventoryData(10) {
        override val requiredProgress: Float get() = 0f
    }
}
