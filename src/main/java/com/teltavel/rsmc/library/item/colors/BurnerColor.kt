/*
 * Tints burner blocks: layer 0 takes the fixed constructor colour, while other layers show the
 * colour of the herb in the burner block entity, scaled toward black by the fraction of burn time
 * left. A missing world, position or burner entity gives 0, and items always get the fixed colour.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.BlockEntityBurner
import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.teltavel.rsmc.library.colorFromRGB
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.state.BlockState

class BurnerColor(private val color: Int) : BlockColorDelegate {

    override fun getColor(state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, layer: Int): Int {
        if (world == null)
            return 0

        if (pos == null)
            return 0

        // Checked before the entity lookup, so the base layer keeps its colour even when no burner
        // entity is present.
        if (layer == 0)
            return color

        val entity = world.m_7702_(pos)
            ?: return 0

        if (entity !is BlockEntityBurner)
            return 0

        val herb = entity.herb
            ?: return color

        val herbColor = herb.color
        if (!entity.isBurning)
            return herbColor

        // Darken the herb colour as the remaining burn time runs out
        val percent = (entity.remainingBurnTime.toDouble() / entity.maxBurnTime).coerceAtMost(1.0)

        // Example: with 50 of 100 left, percent is 0.5, so a channel of 200 becomes 100; the cap
        // at 1.0 stops a remaining time above the maximum from brightening the herb colour.
        val (r, g, b) = herbColor

        val red = (r * percent).toInt().coerceIn(0, 255)
        val green = (g * percent).toInt().coerceIn(0, 255)
        val blue = (b * percent).toInt().coerceIn(0, 255)

        return colorFromRGB(red, green, blue)
    }

    override fun getColor(stack: ItemStack, layer: Int): Int {
        return color
    }
}
