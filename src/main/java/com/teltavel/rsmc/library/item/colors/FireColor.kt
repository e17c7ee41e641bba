/*
 * Tints fire blocks by comparing the fire block entity's remaining burn time with its default burn
 * time; without a world, position or fire entity the result is 0, and items stay white.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.BlockEntityFire
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

object FireColor : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null)
            return 0

        if (pos == null)
            return 0

        val entity = world.m_7702_(pos)
            ?: return 0

        if (entity !is BlockEntityFire)
            return 0

        // Grey shade that fades to black as the fire burns out
        val percent = (entity.remainingBurnTime.toDouble() / entity.defaultBurnTime).coerceAtMost(1.0)
        // Example: 30 left of a default 120 gives percent 0.25 and shade 63 (0x3F), which the
        // shifts pack into all three channels as 0x3F3F3F.
        val shade = (percent * 255).toInt().coerceIn(0, 255)
        return (shade shl 16) + (shade shl 8) + shade
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return 0xFFFFFF
    }
}
