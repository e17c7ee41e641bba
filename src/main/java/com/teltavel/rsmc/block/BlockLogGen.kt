package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/**
 * A log that, once cut, drops its table (dropTable) and grows back after respawn ticks.
 */
class BlockLogGen(props: BlockBehaviour.Properties, val dropTable: String, val respawn: Int) : Block(props)
