/*
 * Tints farming blocks per render layer by indexing the constructor's colours with the layer
 * number, while a diseased farming block entity overrides every layer with Colors.Plant.diseased.
 * Items use the same lookup without the disease check.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

class PlantColor(private vararg val colors: Int) : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null)
            return 0xFFFFFF

        if (pos == null)
            return 0xFFFFFF

        val entity = world.m_7702_(pos)
            ?: return 0xFFFFFF

        if (entity !is BlockEntityFarming)
            return 0xFFFFFF

        if (entity.isDiseased)
            return Colors.Plant.diseased

        // Example: PlantColor(0x00FF00, 0x884400) gives 0x884400 for layer 1 and white for layer
        // 2, because getOrNull returns null past the end.
        return colors
            .getOrNull(layer)
            ?: 0xFFFFFF
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return colors
            .getOrNull(layer)
            ?: 0xFFFFFF
    }
}
