/*
 * Tests the bird snare block. Placing it from its item records the placer as owner. A snare whose
 * surroundings are blocked leaves its position after one server tick and drops itself, also
 * telling its owner if it has one. The owner UUID survives saving and loading. Each test uses its
 * own x position (80, 84, 88) in the shared overworld, so blocks placed by one test do not touch
 * another's snare.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.block.tileentity.BlockEntityBirdSnare
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.item.stack
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.Example
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BirdSnareTest {
    /**
     * Touching the TestMod object runs its initialisation before any test body uses the server or
     * libraries.
     */
    init {
        TestMod
    }

    /**
     * A getter, so each use reads the server's overworld at that moment rather than keeping one
     * captured at construction.
     */
    private val level get() = Example.server.overworld()
    private val snare get() = ItemLibrary.birdSnare.get()

    /**
     * Sets the snare's default state at pos and returns the block entity created there, without
     * going through the item, so the snare has no owner.
     */
    private fun place(pos: BlockPos) = level.m_7731_(pos, snare.m_49966_(), 3).let { level.m_7702_(pos) as BlockEntityBirdSnare }

    @Test
    fun `a bird snare without open space around it drops itself and tells its owner`() {
        val owner = TestMod.join()
        val pos = BlockPos(80, 64, 80)
        // The owner places it from the snare item, clicking the top of the block below.
        owner.m_21008_(InteractionHand.MAIN_HAND, snare.m_5456_().stack)
        // The hit is on the top face of the block below pos, so the placed snare lands at pos
        // itself.
        val hit = BlockHitResult(Vec3(80.5, 64.0, 80.5), Direction.UP, pos.m_7495_(), false)
        assertEquals(InteractionResult.SUCCESS, snare.m_5456_().m_6225_(UseOnContext(owner, InteractionHand.MAIN_HAND, hit)))
        assertEquals(owner.uuid, (level.m_7702_(pos) as BlockEntityBirdSnare).ownerUUID)
        // Stone at the diagonal neighbour (81, 64, 80 + 1) on the snare's own layer is enough to
        // count as no open space.
        level.m_7731_(pos.offset(1, 0, 1), Blocks.STONE.m_49966_(), 3)
        Example.server.tick()
        // After one tick the block at pos must no longer be the snare.
        assertEquals(Blocks.f_50016_, level.m_8055_(pos).m_60734_())
        // The newest item entity is taken as the snare's drop. Its position equals the block's
        // lowest corner (80, 64, 80), not the block's centre.
        val drop = level.allEntities.filterIsInstance<ItemEntity>().last()
        assertEquals(snare.m_5456_(), drop.item.m_41720_())
        assertEquals(listOf(80.0, 64.0, 80.0), listOf(drop.x, drop.y, drop.z))
        // TestMod.told gives the message keys sent to the player, and exactly one must have been
        // sent.
        assertEquals(listOf("info.trap.set_faster"), TestMod.told(owner))
    }

    @Test
    fun `a snare in the open stays set, and one blocked from above without an owner just drops`() {
        val pos = BlockPos(84, 64, 80)
        place(pos)
        Example.server.tick()
        // With nothing around it, the snare is still in place after a tick.
        assertEquals(snare, level.m_8055_(pos).m_60734_())
        // Glass at (83, 65, 80) sits one block above and to the side, which is enough to block it
        // from above.
        level.m_7731_(pos.offset(-1, 1, 0), Blocks.GLASS.m_49966_(), 3)
        Example.server.tick()
        assertEquals(Blocks.f_50016_, level.m_8055_(pos).m_60734_())
    }

    @Test
    fun `a trap's owner is saved and loaded, and a trap without one loads none`() {
        val owner = TestMod.join()
        // The owner is set directly on the entity, since place gives an unowned snare.
        val trap = place(BlockPos(88, 64, 80)).apply { ownerUUID = owner.uuid }
        val tag = trap.saveWithoutMetadata()
        // A fresh entity at the same position and state, filled only from the saved tag, shows the
        // owner comes through the tag.
        val copy = BlockEntityBirdSnare(trap.blockPos, trap.blockState).apply { load(tag) }
        assertEquals(owner.uuid, copy.ownerUUID)
        copy.ownerUUID = null
        // With no owner, the saved tag is empty, and loading that empty tag leaves the owner null
        // rather than failing.
        assertTrue(copy.saveWithoutMetadata().isEmpty)
        copy.load(copy.saveWithoutMetadata())
        assertNull(copy.ownerUUID)
    }
}
