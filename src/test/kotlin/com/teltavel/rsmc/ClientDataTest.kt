/*
 * Tests that server-side player data reaches the client: the coin purse and HUD text after a
 * deposit, and other players' skill levels on the leaderboard screen. asClient makes TestMod's
 * client copy of a server player the game's local player for the length of a block. It then
 * restores the previous player and clears the screen.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.client.gui.ForgeIngameGui
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientDataTest {
    init {
        TestMod
    }

    private val mc = Minecraft.m_91087_()

    /**
     * Reads a private field declared on the receiver's own class via reflection; a field inherited
     * from a superclass would not be found.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Runs [block] with [player]'s client copy as the local player, then closes any screen. */
    private fun asClient(player: ServerPlayer, block: (LocalPlayer) -> Unit) {
        val old = mc.f_91074_
        // The finally restores the old local player and closes any open screen even when an
        // assertion throws, so later tests start from the same client state.
        try { block((TestMod.clientCopy(player) as LocalPlayer).also { mc.f_91074_ = it }) } finally { mc.f_91074_ = old; mc.m_91152_(null) }
    }

    @Test
    fun `after a deposit the client's purse holds the coins and the HUD draws the gain`() {
        val player = TestMod.join()
        player.m_36356_(ItemLibrary.goldCoin.get().stack(50))
        // TestMod.run returns the command's result, 1 here for a deposit that moved coins.
        assertEquals(1, TestMod.run(player, "transfer deposit 50"))
        asClient(player) { client ->
            assertEquals(50, client.rsmc.goldPieces)
            assertEquals(50, client.rsmc.recentCoinMessage!!.amount)
            // The font's drawn record is cleared first so the check sees only text from this one
            // HUD render.
            mc.f_91062_.drawn.clear()
            ForgeIngameGui(mc).render(PoseStack(), 0f)
            assertTrue("+50" in mc.f_91062_.drawn)
        }
    }

    @Test
    fun `a player joining sees the levels of the others on the leaderboard`() {
        val first = TestMod.join()
        first.rsmc.skills[Skills.MINING].currentLevel = 37
        asClient(TestMod.join()) {
            val skills = ScreenSkills()
            mc.m_91152_(skills)
            val base = Skills.MINING
            // The click lands 2 pixels inside the mining skill's cell. The centred 180 by 176
            // panel has cells 60 wide and 22 high. For grid coordinates (0, 0) on a 400 by 300
            // screen, that is (112, 64).
            skills.m_6375_((skills.f_96543_ - 180) / 2 + base.coordinates.first * 60 + 2.0, (skills.f_96544_ - 176) / 2 + base.coordinates.second * 22 + 2.0, 1)
            @Suppress("UNCHECKED_CAST")
            val rows = (mc.screen as ScreenLeaderboard).field("leaderboardList").field("elements") as List<LeaderboardElement>
            // single both finds the first player's row and requires there be exactly one.
            assertEquals(37, rows.single { it.name.string == first.name.string }.level)
        }
    }
}
