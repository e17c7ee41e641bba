package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

/**
 * One colour on every layer, in the world and as an item.
 */
class StorageColor(private val color: Int) : BlockColorDelegate {
    /**
     * State, world, position and layer are ignored, so a null world or position is harmless.
     */
    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int) = color

    /**
     * An item in the inventory shows the same colour as the placed block.
     */
    override fun getColor(stack: ItemStack, layer: Int) = color
}
