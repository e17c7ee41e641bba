package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * What a mined ore turns into while it respawns.
 */
enum class RockType(val depleted: () -> Block) {
    /**
     * depleted is a function, so the block is read when needed rather than when the enum loads.
     */
    STONE({ Blocks.STONE }),
}
