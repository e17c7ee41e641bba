package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TrapBlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraftforge.network.NetworkHooks

/**
 * A workstation block: it makes its block entity, ticks it with ticker, and opens the entity's
 * menu on use (on the server, which sends the position for the client to build its copy). A trap
 * placed by a player is theirs.
 */
open class BlockUtility(
    props: BlockBehaviour.Properties,
    private val entity: (BlockPos, BlockState) -> BlockEntity,
    private val ticker: BlockEntityTicker<*>? = null,
) : Block(props), EntityBlock {

    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity = entity(pos, state)

    /**
     * Only trap entities get an owner. A null placer leaves the owner null.
     */
    override fun m_6402_(world: Level, pos: BlockPos, state: BlockState, placer: LivingEntity?, stack: ItemStack) {
        (world.m_7702_(pos) as? TrapBlockEntity)?.ownerUUID = placer?.m_142081_()
    }

    /**
     * The ticker must be written for the entity this block's factory makes, because the cast is
     * not checked. Null means the entity never ticks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BlockEntity> getTicker(level: Level, state: BlockState, type: BlockEntityType<T>) =
        ticker as BlockEntityTicker<T>?

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult): InteractionResult {
        // A block whose entity offers no menu passes the use on.
        val menu = world.m_7702_(pos) as? MenuProvider ?: return InteractionResult.PASS
        // The client returns SUCCESS too, without opening anything, so both sides treat the use as
        // handled.
        if (!world.f_46443_) NetworkHooks.openGui(player as ServerPlayer, menu, pos)
        return InteractionResult.SUCCESS
    }
}
