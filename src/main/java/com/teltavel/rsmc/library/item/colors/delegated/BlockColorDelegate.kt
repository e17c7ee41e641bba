package com.teltavel.rsmc.library.item.colors.delegated

import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/**
 * The tint of a block in the world and of its item, per tint layer.
 */
interface BlockColorDelegate {
    /**
     * world and pos are nullable, so implementations must not rely on either being present.
     */
    fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int

    fun getColor(stack: ItemStack, layer: Int): Int
}
