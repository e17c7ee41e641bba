/*
 * Breaks blocks as one joined player and counts what ends up in that player's inventory.
 * breakBlock places a block at a fixed spot in the player's f_19853_ and destroys it through the
 * player's game mode, failing if the destroy is refused. Breaking 200 library oak logs must yield
 * exactly 600 logs and between 1 and 40 bird nests. A vanilla oak log must also give 3, and stone
 * must add no filled slot.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LogDropsTest {
    init {
        TestMod
    }

    /**
     * One player per test instance; counts accumulate across every break in the test, so the
     * expected totals include earlier breaks.
     */
    private val player = TestMod.join()

    private fun count(item: Item) = PlayerInventoryManager(player).getCount { it.m_41720_() === item }

    private fun breakBlock(block: Block) {
        // Every break reuses this spot; placing a block overwrites whatever is left there.
        val pos = BlockPos(30, 64, 30)
        player.f_19853_.m_7731_(pos, block.m_49966_(), 3)
        assertTrue(player.gameMode.destroyBlock(pos))
    }

    @Test
    fun `oak logs broken give three logs each and now and then a bird nest, stone nothing`() {
        val log = ItemLibrary.Wood.oak.log
        repeat(200) { breakBlock(log) }
        // 200 breaks at three logs each give 600.
        assertEquals(600, count(log.m_5456_()))
        // The nest is a chance drop, so a range is checked: none in 200 breaks fails, and so does
        // more than 40, which is one in five.
        assertTrue(count(ItemLibrary.birdNest.get()) in 1..40)
        breakBlock(Blocks.OAK_LOG)
        // Counted after 600 library logs, so this only passes if the vanilla log's drops are a
        // different item from the library log.
        assertEquals(3, count(Blocks.OAK_LOG.m_5456_()))
        // Counts filled slots rather than items, so any new stack from stone would raise the
        // count.
        val before = player.inventory.items.count { !it.m_41619_() }
        breakBlock(Blocks.STONE)
        assertEquals(before, player.inventory.items.count { !it.m_41619_() })
    }
}
