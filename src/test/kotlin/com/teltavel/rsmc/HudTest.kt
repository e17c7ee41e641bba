/*
 * Checks the mod's HUD overlay and pause-menu buttons by running the client-side GUI code directly
 * against the test client. asClient swaps the Minecraft instance's local player for the client
 * copy of a server player and restores the old one afterwards, and draw renders a fresh
 * ForgeIngameGui once, as one frame would. The HUD tests set up data on that client copy, draw,
 * and then read back which timed messages were dropped.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.InputEventHandler
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skills
import java.net.URL
import net.minecraft.Util
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.PauseScreen
import net.minecraft.client.player.LocalPlayer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraftforge.client.gui.ForgeIngameGui
import net.minecraftforge.client.gui.OverlayRegistry
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HudTest {
    init {
        TestMod
    }

    private val mc = Minecraft.m_91087_()

    /** Runs [block] with [player]'s client copy as the local player. */
    private fun asClient(player: ServerPlayer, block: (LocalPlayer) -> Unit) {
        // The previous local player is kept and put back in finally, so a failing block does not
        // leave later tests running as the copy.
        val old = mc.f_91074_
        mc.f_91074_ = TestMod.clientCopy(player) as LocalPlayer
        try {
            block(mc.f_91074_)
        } finally {
            mc.f_91074_ = old
        }
    }

    /** Draws the in-game GUI's overlays, as the client does each frame. */
    private fun draw() = ForgeIngameGui(mc).render(PoseStack(), 0f)

    @Test
    fun `the HUD replaces the vanilla bars and is drawn below the item name`() {
        assertFalse(OverlayRegistry.isEnabled(ForgeIngameGui.PLAYER_HEALTH_ELEMENT))
        assertFalse(OverlayRegistry.isEnabled(ForgeIngameGui.FOOD_LEVEL_ELEMENT))
        val order = OverlayRegistry.orderedOverlays()
        // The HUD overlay must sit directly before the item name overlay in the ordered list.
        assertEquals(order.indexOf(ForgeIngameGui.ITEM_NAME_ELEMENT) - 1, order.indexOf(ClientGuiRenderHandler.RSMC_HUD_OVERLAY))
    }

    @Test
    fun `the HUD draws a player's state and drops the experience message after 140 ticks`() {
        val player = TestMod.join()
        // Experience is added on the server player before the client copy is made, so the copy has
        // an experience message to show.
        player.rsmc.skills[Skills.MINING].addXP(50.0, player)
        asClient(player) { client ->
            val data = client.rsmc
            data.spellBook.boundSpells[0] = MagicSpells["cureMe"]
            data.skills.trackedSkills.add(data.skills[Skills.MINING])
            client.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.Barrows.dharok.weapon.stack)
            client.setCooldown("lastAttack", client.f_19853_.m_46467_())
            data.addGoldPieces(client, 1_500)
            InputEventHandler.vertScroll.setDown(true)
            // The vertical-scroll key is held for this one frame only, and is released in finally
            // so that a failure cannot leave it held down.
            try { draw() } finally { InputEventHandler.vertScroll.setDown(false); InputEventHandler.vertScroll.m_90859_() }
            assertNotNull(data.skills.lastExpMessage)
            assertNotNull(data.recentCoinMessage)

            // Nothing is read while the GUI is hidden.
            val level = client.f_19853_
            // 141 ticks is one past the 140-tick lifetime of the experience message.
            level.setGameTime(level.m_46467_() + 141)
            mc.f_91066_.f_92062_ = true
            try { draw() } finally { mc.f_91066_.f_92062_ = false }
            assertNotNull(data.skills.lastExpMessage)
            // With the GUI shown again, the next frame drops the experience message; the coin
            // message stays because its age is counted in wall-clock milliseconds, not game ticks.
            draw()
            assertNull(data.skills.lastExpMessage)
            assertNotNull(data.recentCoinMessage)
        }
    }

    @Test
    fun `the coin change is shown for three seconds`() {
        val player = TestMod.join()
        asClient(player) { client ->
            val data = client.rsmc
            // Worked case: a message 2,900 ms old survives a frame and one 3,001 ms old is
            // dropped, bracketing the three-second window.
            data.recentCoinMessage = RSMCData.CoinMessage(System.currentTimeMillis() - 2_900, -5)
            draw()
            assertNotNull(data.recentCoinMessage)
            data.recentCoinMessage = RSMCData.CoinMessage(System.currentTimeMillis() - 3_001, -5)
            draw()
            assertNull(data.recentCoinMessage)
        }
    }

    @Test
    fun `the pause menu gets the plugin downloads and drop tables buttons`() {
        try {
            mc.m_91152_(PauseScreen(true))
            val screen = mc.screen!!
            val buttons = screen.children().filterIsInstance<Button>().associateBy { it.message.string }
            val downloads = buttons["gui.button.plugins.downloads"]!!
            val tables = buttons["gui.drop_tables"]!!
            // The downloads button is 102 × 20 at half the width plus 106 and a quarter of the
            // height plus 80; the drop tables button has the same x and sits 24 pixels higher.
            assertEquals(listOf(screen.f_96543_ / 2 + 106, screen.f_96544_ / 4 + 80, 102, 20), listOf(downloads.x, downloads.y, downloads.width, downloads.height))
            assertEquals(listOf(screen.f_96543_ / 2 + 106, screen.f_96544_ / 4 + 56), listOf(tables.x, tables.y))
            assertTrue(screen.m_6375_(downloads.x + 1.0, downloads.y + 1.0, 0))
            // Util.OS.opened records what was opened, so its last entry shows that the click
            // opened the downloads address.
            assertEquals(URL("https://downloads.example/plugins"), Util.OS.opened.last())
            assertTrue(screen.m_6375_(tables.x + 1.0, tables.y + 1.0, 0))
            assertTrue(mc.screen is ScreenDropTableGuide)

            mc.m_91152_(ScreenSkills())
            // Other screens, such as the skills screen, get no buttons.
            assertTrue(mc.screen!!.children().none { it is Button })
        } finally {
            // The screen is cleared even on failure, so no later test starts with a screen open.
            mc.m_91152_(null)
        }
    }
}
