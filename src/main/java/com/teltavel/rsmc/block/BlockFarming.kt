package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState

/**
 * A planted crop, herb, bush or tree; its BlockEntityFarming keeps growth, compost and disease.
 * fluidState is set for plants that grow under water.
 */
class BlockFarming(props: BlockBehaviour.Properties, val fluidState: FluidState?) : Block(props), EntityBlock {
    override fun newBlockEntity(pos: BlockPos, state: BlockState) = BlockEntityFarming(pos, state)
}
