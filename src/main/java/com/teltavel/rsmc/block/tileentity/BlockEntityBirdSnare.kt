/*
 * Bird snare trap block entity whose ServerTicker validates the space around the trap. isSet
 * checks the setup; when the check fails, it drops a bird snare item, removes the trap block and
 * messages the owner if the owner is found in the level. tick adds no behaviour beyond
 * TrapBlockEntity.ServerTicker.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.sendMessage
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapType

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class BlockEntityBirdSnare(pos: BlockPos, state: BlockState) :
    TrapBlockEntity(BlockEntityLibrary.birdSnare.get(), pos, state) {

    override val trapType: HunterTrapType = HunterTrapType.BIRD_SNARE

    object ServerTicker : TrapBlockEntity.ServerTicker<BlockEntityBirdSnare> {
        
        override fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState) {
            // Replaces the trap with the default state of Blocks.f_50016_ using update flag 2.
            world.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 2)
        }

        override fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean {
            // A radius of 1 covers nine columns, with x and z each running from -1 to 1.
            val radius = 1
            for (x in -radius..radius) {
                for (z in -radius..radius) {
                    // Checks if the top is air
                    val offset = blockPos.m_142082_(x, 1, z)
                    // All nine blocks one level above must pass the material test, or setup fails
                    // at the first one that does not.
                    if (!world.m_8055_(offset).m_60767_().m_76336_()) return false

                    // Checks if the blocks around the center are air
                    if ((x != 0 || z != 0) && !world.m_8055_(offset.m_7495_()).m_60767_().m_76336_()) return false
                }
            }
            return true
        }

        override fun isSet(
            world: Level,
            pos: BlockPos,
            state: BlockState,
            entity: BlockEntityBirdSnare
        ): Boolean {
            if (checkSetup(world, pos, state)) return true
            // The item is placed at the block's integer coordinates and spawned before the block
            // is removed.
            val item = ItemEntity(
                world, pos.m_123341_().toDouble(), pos.m_123342_().toDouble(), pos.m_123343_().toDouble(),
                ItemLibrary.birdSnare.get().getStack()
            )
            world.m_7967_(item)
            destroyTrap(world, pos, state)

            // Gets the player from the trap
            val uuid = entity.ownerUUID ?: return false
            // A missing owner UUID or no matching player in this level returns false here, after
            // the trap has already been dropped and removed.
            val player = world.m_46003_(uuid) ?: return false

            // Send a message to the player describing that the trap was set but unmet the requirements
            player.sendMessage("info.trap.set_faster", world)
            return false
        }
        
        /**
         * Adds nothing to the base tick.
         */
        override fun tick(world: Level, pos: BlockPos, state: BlockState, entity: BlockEntityBirdSnare) {
            super.tick(world, pos, state, entity)
        }
    }
}
