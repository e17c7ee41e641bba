package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class MultiInventoryTicker<D : MultiInventoryData, T : BlockEntityMultiInventory<D>> : BlockEntityTicker<T> {
    override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: T) {
        // Stops at the first instance that reports an update
        val changed = entity.instanceData.any { (id, data) ->
            val player = world.m_46003_(id)
            player != null && entity.updateInstance(data, world, player, 1)
        }
    }
}
