package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.phys.BlockHitResult

/**
 * A planted crop, herb, bush or tree; its BlockEntityFarming keeps growth, compost and disease.
 * It grows on random ticks; once grown, using or breaking it gives its harvest.
 * fluidState is set for plants that grow under water.
 */
class BlockFarming(props: BlockBehaviour.Properties, val fluidState: FluidState?) : Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState) = BlockEntityFarming(pos, state)

    private fun farming(world: Level, pos: BlockPos) = world.m_7702_(pos) as? BlockEntityFarming

    /**
     * Growth is driven only by random ticks. Without a farming entity, nothing happens.
     */
    override fun m_7455_(state: BlockState, level: ServerLevel, pos: BlockPos, random: Random) {
        farming(level, pos)?.grow()
    }

    /**
     * SUCCESS only when harvest() returned true. Otherwise PASS lets the use go on to the held
     * item.
     */
    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult =
        if (farming(world, pos)?.harvest() == true) InteractionResult.SUCCESS else InteractionResult.PASS

    /**
     * Breaking also goes through harvest(), so an ungrown crop gives nothing here.
     */
    override fun m_5707_(world: Level, pos: BlockPos, state: BlockState, player: Player) {
        farming(world, pos)?.harvest()
    }
}
