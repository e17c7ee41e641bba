/*
 * Leaves farming blocks white, which means untinted, on every layer and for items, except that a
 * diseased farming block entity turns the block Colors.Plant.diseased.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

object CropColor : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null)
            return 0xFFFFFF

        if (pos == null)
            return 0xFFFFFF

        val entity = world.m_7702_(pos)
            ?: return 0xFFFFFF

        // Any other block entity, or none at all, falls back to white here rather than to the 0
        // that the burner and fire tints return.
        if (entity !is BlockEntityFarming)
            return 0xFFFFFF

        if (entity.isDiseased)
            return Colors.Plant.diseased

        return 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return 0xFFFFFF
    }
}
