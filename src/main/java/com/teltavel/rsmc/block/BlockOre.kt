package com.teltavel.rsmc.block

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/**
 * An ore rock: mined with a pickaxe of harvest level or better, it drops its table and turns to
 * rockType until respawnTicks have passed. color tints the ore.
 */
class BlockOre(
    props: BlockBehaviour.Properties,
    val respawnTicks: () -> Int,
    val dropTable: String,
    val rockType: RockType,
    val harvest: Int,
    val color: Int,
) : Block(props)
