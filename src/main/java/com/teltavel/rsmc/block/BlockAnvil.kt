package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/**
 * The smithing anvil: opens its BlockEntityAnvil, where each player smiths their own recipe.
 */
class BlockAnvil(props: BlockBehaviour.Properties) : BlockUtility(props, { pos: BlockPos, state: BlockState -> BlockEntityAnvil(pos, state) })
