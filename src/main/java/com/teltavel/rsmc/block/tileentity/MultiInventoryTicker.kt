/*
 * Ticks a multi-inventory block entity by advancing each instance's data by one. The entity is
 * marked changed only when at least one updateInstance call returned true.
 */
package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class MultiInventoryTicker<D : MultiInventoryData, T : BlockEntityMultiInventory<D>> : BlockEntityTicker<T> {
    override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: T) {
        // Every online player's instance advances each tick
        val changed = entity.instanceData.count { (id, data) ->
            val player = world.m_46003_(id)
            // An id that m_46003_ does not resolve to a player is skipped, and && keeps
            // updateInstance from running for it.
            player != null && entity.updateInstance(data, world, player, 1)
        } > 0
        if (changed) entity.setChanged()
    }
}
