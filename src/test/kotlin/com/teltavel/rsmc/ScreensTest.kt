/*
 * Renders and clicks the skills screen, a skill's guide screen and the leaderboard on the test
 * client, checking what each input returns and which screen becomes current. Guides are built with
 * a tooltip that appends their title to shown, so the list records which guide's tooltip was asked
 * for during each render. Coordinates are taken relative to each screen's centred panel: 256×240
 * for the guide and 180×176 for the skills grid. The skills-screen test swaps a client copy of a
 * joined player into the client and restores the previous player in finally.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import com.teltavel.rsmc.skill.guide.plugin.Guides
import guideclicks.GuideClicks
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TextComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ScreensTest {
    init {
        TestMod
    }

    private val mc = Minecraft.m_91087_()
    private val poses = PoseStack()
    private val shown = mutableListOf<String>()
    /**
     * An icon that draws nothing, shared by every guide built here.
     */
    private val icon = object : GuideIcon {
        override fun render(poses: PoseStack, x: Int, y: Int) {}
    }

    /**
     * Each guide requires only level in base with experience 0.0, uses GuideClicks.click as its
     * click action, and records its title in shown whenever its tooltip is asked for, returning no
     * lines.
     */
    private fun guide(base: SkillBase, title: String, category: String, level: Int) = Guide(
        TextComponent(title), icon, Tooltip { shown += title; emptyList() },
        SkillRequirements().require(base, level, 0.0), category, null, GuideClicks.click,
    )

    /** The top-left corner of the skill's cell on the skills screen. */
    private fun cell(screen: Screen, base: SkillBase) =
        (screen.f_96543_ - 180) / 2 + base.coordinates.first * 60 + 2.0 to (screen.f_96544_ - 176) / 2 + base.coordinates.second * 22 + 2.0

    @Test
    fun `the skill guide lists categories, shows the selected category's guides by level, scrolls and returns to the skills screen`() {
        // A skill made only for this test, so its guide holds just the guides added below.
        val base = SkillBase("guidetest", 0xFF00FF00.toInt() to 0xFF008800.toInt(), 0 to 0, 999) { _, _, _ -> }
        // high needs level 5 and sits in the skill's own list, while low needs level 1 and is put
        // in the global Guides map; both show up in cat.one with low first.
        base.skillGuide.add(guide(base, "high", "cat.one", 5))
        Guides["guidetest.low"] = guide(base, "low", "cat.one", 1)
        (0 until 20).forEach { base.skillGuide.add(guide(base, "two$it", "cat.two", it)) }
        val skills = ScreenSkills()
        val screen = ScreenSkillGuide(skills, base.newSkill(), TextComponent("Guide"))
        mc.m_91152_(screen)
        // Top-left of the 256×240 guide panel; for example, a 400×300 window gives x 72, y 30.
        val x = (screen.f_96543_ - 256) / 2
        val y = (screen.f_96544_ - 240) / 2
        fun hover(mouseX: Int, mouseY: Int) = screen.m_6305_(poses, mouseX, mouseY, 0f)
        assertFalse(screen.m_7043_())

        // Shift is held for every hover, click and scroll below, and released in finally even when
        // an assertion fails.
        Screen.setShiftDown(true)
        try {
            // With cat.one selected, hovering the first entry shows low, the level-1 guide, ahead
            // of high.
            hover(x + 80, y + 13)
            // A right click (button 1) on that entry reaches GuideClicks with 1, as the check of
            // GuideClicks.got shows.
            screen.m_6375_(x + 80.0, y + 13.0, 1)
            hover(x + 9, y + 13 + 18)
            // A left click on the second category row, 18 pixels lower in the left column, selects
            // cat.two.
            screen.m_6375_(x + 9.0, y + 13.0 + 18, 0)
            hover(x + 80, y + 13)
            // Scrolling down 3 over the entries returns true and moves the list by 3, so the next
            // hover shows two3 rather than two0.
            assertTrue(screen.m_6050_(x + 80.0, y + 13.0, -3.0))
            hover(x + 80, y + 13)
            // The category column scrolls too, but left of the panel the scroll is refused.
            assertTrue(screen.m_6050_(x + 9.0, y + 13.0, -1.0))
            assertFalse(screen.m_6050_(x - 5.0, y + 13.0, -1.0))
        } finally {
            Screen.setShiftDown(false)
        }
        // Only the three hovers over an entry asked for a tooltip, in this order.
        assertEquals(listOf("low", "two0", "two3"), shown)
        assertEquals(listOf(1), GuideClicks.got)

        // Afterwards the parent skills screen is current again.
        screen.m_7379_()
        assertSame(skills, mc.screen)
        // Clears the screen and the global guide so later tests start without them.
        mc.m_91152_(null)
        Guides.remove("guidetest.low")
    }

    /**
     * Left, right and middle clicks on one skill's cell open its guide, open its leaderboard, and
     * toggle tracking.
     */
    @Test
    fun `the skills screen opens a skill's guide and leaderboard and tracks the skill on a middle click`() {
        val player = TestMod.join()
        // The real client player is kept here and put back in finally.
        val old = mc.f_91074_
        mc.f_91074_ = TestMod.clientCopy(player) as net.minecraft.client.player.LocalPlayer
        try {
            val skills = ScreenSkills()
            mc.m_91152_(skills)
            // The first skill that has any guide category, so a left click has a guide to open.
            val base = Skills.all.first { it.skillGuide.categories.isNotEmpty() }
            // For example, a 400-wide screen and column 1 give x = 110 + 60 + 2 = 172.
            val (cx, cy) = cell(skills, base)
            skills.m_6305_(poses, cx.toInt(), cy.toInt(), 0f)
            // A left click on the cell opens the guide.
            assertTrue(skills.m_6375_(cx, cy, 0))
            assertTrue(mc.screen is ScreenSkillGuide)
            mc.screen!!.m_6305_(poses, 0, 0, 0f)

            mc.m_91152_(skills)
            // A right click opens the leaderboard.
            assertTrue(skills.m_6375_(cx, cy, 1))
            val board = mc.screen as ScreenLeaderboard
            board.m_6305_(poses, board.f_96543_ / 2, board.f_96544_ / 2, 0f)
            assertFalse(board.m_7043_())
            // Scrolling over the middle of the board is accepted, while scrolling at the corner is
            // refused.
            assertTrue(board.m_6050_(board.f_96543_ / 2.0, board.f_96544_ / 2.0, -1.0))
            assertFalse(board.m_6050_(0.0, 0.0, -1.0))
            board.m_7379_()
            assertSame(skills, mc.screen)

            // A live list, read again after each middle click.
            val tracked = mc.f_91074_.rsmc.skills.trackedSkills
            // The first middle click adds base to the tracked skills and the second removes it.
            skills.m_6375_(cx, cy, 2)
            assertEquals(listOf(base), tracked.map { it.skillBase })
            skills.m_6375_(cx, cy, 2)
            assertTrue(tracked.isEmpty())
            // A click outside every cell returns false.
            assertFalse(skills.m_6375_(0.0, 0.0, 0))
        } finally {
            mc.f_91074_ = old
            mc.m_91152_(null)
        }
    }
}
