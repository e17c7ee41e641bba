package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block

/**
 * The tool each block is harvested with.
 */
object HarvestTool {
    enum class Type { AXE, PICKAXE, SHOVEL, HOE }

    val tools = HashMap<Block, Type>()
}

/**
 * Returns the block itself so it can wrap a constructor. Tagging the same block again replaces its
 * tool.
 */
fun <T : Block> harvestTool(block: T, type: HarvestTool.Type): T = block.also { HarvestTool.tools[it] = type }
