package com.teltavel.rsmc.skill.farming.data

import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/**
 * What a seed grows into: [block] is placed where it is planted, on a spot [canGrowOn] accepts
 * for the block below; once grown it gives [harvest].
 */
class PlantData(val block: Block, private val canGrowOn: (Block) -> Boolean, val harvest: Item) {
    /**
     * The spot must be free and the block below must suit the plant.
     */
    fun canGrowHere(world: Level, pos: BlockPos) =
        world.m_8055_(pos).isAir && canGrowOn(world.m_8055_(pos.m_7495_()).m_60734_())
}
