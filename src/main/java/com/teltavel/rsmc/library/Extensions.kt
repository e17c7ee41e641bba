package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.level.block.Block

/**
 * Packs 0–255 channels into 0xRRGGBB, e.g. (255, 128, 0) gives 0xFF8000; larger values spill into
 * the next channel.
 */
fun colorFromRGB(r: Int, g: Int, b: Int) = (r shl 16) or (g shl 8) or b

/**
 * Lets a colour be destructured as (r, g, b); bits above the red byte are ignored.
 */
operator fun Int.component1() = (this shr 16) and 0xFF
operator fun Int.component2() = (this shr 8) and 0xFF
operator fun Int.component3() = this and 0xFF

/**
 * Blocks and their colour handlers, for the client to register as block and item colours.
 */
val blockColors = HashMap<Block, BlockColorDelegate>()

/**
 * Blocks and the render layer the client draws them in, made only on the client.
 */
val renderTypes = HashMap<Block, () -> RenderType>()

/**
 * Returns the block itself, so it can wrap a block's creation inline.
 */
fun <T : Block> tint(block: T, handler: BlockColorDelegate): T = block.also { blockColors[it] = handler }

fun <T : Block> renderType(block: T, type: () -> RenderType): T = block.also { renderTypes[it] = type }
