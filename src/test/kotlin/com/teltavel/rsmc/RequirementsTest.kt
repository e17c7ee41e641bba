/*
 * Uses the chaos altar at a fixed position to check skill requirements. use puts 5 rune essence in
 * the player's main hand and calls the altar's m_6227_ with a hit at that position. The first test
 * expects success for a creative player and for Runecrafting 30 boosted by 5. The second test
 * expects a server player to fail without a message. A client copy gets one failure message per 80
 * ticks of its level's game time.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RequirementsTest {
    init {
        TestMod
    }

    /**
     * A getter, so the altar is read from the library at each use.
     */
    private val altar get() = ItemLibrary.Rune.chaos.altar
    private val pos = BlockPos(40, 64, 44)

    /** [player], holding essence, uses the chaos altar (Runecrafting 35). */
    private fun use(player: Player): InteractionResult {
        // The held stack is reset before every use, so repeated calls start from the same five
        // essence.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.runeEssence.get().stack(5))
        return altar.m_6227_(altar.m_49966_(), player.f_19853_, pos, player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3.ZERO, Direction.UP, pos, false))
    }

    @Test
    fun `a requirement is met by a creative player below its level, or by a boost up to it`() {
        val creative = TestMod.join().apply { setCreative(true) }
        assertEquals(InteractionResult.SUCCESS, use(creative))
        val boosted = TestMod.join()
        boosted.rsmc.skills[Skills.RUNECRAFTING].currentLevel = 30
        // 30 + 5 reaches exactly the altar's 35, so a boost counts toward the requirement and
        // meeting the level exactly is enough.
        boosted.rsmc.skills[Skills.RUNECRAFTING].boostLevel(5)
        assertEquals(InteractionResult.SUCCESS, use(boosted))
    }

    @Test
    fun `the client is told of a failed requirement at most once in 80 ticks, the server never`() {
        val player = TestMod.join()
        assertEquals(InteractionResult.FAIL, use(player))
        // The server player failed, yet was told nothing.
        assertTrue(TestMod.told(player).isEmpty())
        val client = TestMod.clientCopy(TestMod.join()) as Player
        val level = client.f_19853_
        level.gameTime = 1000
        use(client)
        // 79 ticks after the first failure, still inside the 80-tick window, so this failure adds
        // no message.
        level.gameTime = 1079
        use(client)
        // The message key followed by its arguments, the skill's key and the level 35.
        assertEquals(listOf("info.skill.failed_requirement [skill.runecrafting, 35]"), TestMod.told(client))
        // Exactly 80 ticks after the first message, so this failure sends a second message.
        level.gameTime = 1080
        assertEquals(InteractionResult.FAIL, use(client))
        assertEquals(2, TestMod.told(client).size)
    }
}
