package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.BlockEntityAnvil
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/**
 * The smithing anvil: opens its BlockEntityAnvil, where each player smiths their own recipe.
 */
class BlockAnvil(props: BlockBehaviour.Properties) : BlockUtility(props, { pos: BlockPos, state: BlockState -> BlockEntityAnvil(pos, state) }) {

    /**
     * Each hit with a hammer (a metal's, the stone or the barrows one, which ends its tool set)
     * advances the hitter's recipe at this anvil by one.
     */
    override fun m_6256_(state: BlockState, world: Level, pos: BlockPos, player: Player) {
        val item = player.m_21205_().m_41720_()
        // The barrows hammer is found by position as the last of barrowsTools, so reordering that
        // set changes which item counts.
        val hammers = ItemLibrary.Metal.map { it.hammer } + ItemLibrary.stoneHammer.get() + ItemLibrary.barrowsTools.items.last()
        // A hit with anything else, or at a position without an anvil entity, does nothing.
        if (item in hammers) (world.m_7702_(pos) as? BlockEntityAnvil)?.updateProgress(player, 1)
    }
}
