/*
 * Shows a scrollable leaderboard on a 176x226 panel centred in the window. The panel has the given
 * title at the top and a translated info line near the bottom. The single GuiLeaderboardList
 * receives every scroll and click. Clicks it does not take reach the base Screen, and closing
 * returns to the skills screen passed in.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class ScreenLeaderboard(title: Component, elements: List<LeaderboardElement>, private val skillsScreen: ScreenSkills) : Screen(title) {

    /**
     * The list sits 13 pixels in from the panel's top-left corner. The panel origin is supplied
     * separately with each scroll and draw call.
     */
    private val leaderboardList = GuiLeaderboardList(13, 13, elements)

    override fun m_6050_(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // The edges are recomputed from the current window size on every event, so a window 300
        // wide gives xEdge = (300 - 176) / 2 = 62.
        val xEdge = (f_96543_ - xSize) / 2
        val yEdge = (f_96544_ - ySize) / 2
        // The list's result is returned unchanged, since no other element here handles scrolling.
        return leaderboardList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)
    }

    override fun m_7379_() {
        Minecraft.m_91087_().m_91152_(skillsScreen)
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (leaderboardList.mouseClicked(button)) {
            return true
        }
        return super.m_6375_(mouseX, mouseY, button)
    }

    override fun m_7043_(): Boolean {
        return false
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)

        val xEdge = (f_96543_ - xSize) / 2
        val yEdge = (f_96544_ - ySize) / 2

        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f)
        RenderSystem.m_157456_(0, BACKGROUND)
        m_93228_(poses, xEdge, yEdge, 0, 0, xSize, ySize)

        RenderUtils.drawText(
            poses, f_96543_ / 2, yEdge + 3, f_96539_, -0x1000000, align = Align.center
        )

        // The info line sits 215 pixels below the panel top, inside the 226-pixel height.
        RenderUtils.drawText(
            poses, f_96543_ / 2, yEdge + 215, TranslatableComponent("gui.leaderboard.info"), -0x1000000, align = Align.center
        )

        // Drawn last so the rows appear over the background and both text lines.
        leaderboardList.drawScreen(poses, xEdge, yEdge, mouseX, mouseY, f_96543_, f_96544_)
    }

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/leaderboard.png")
        private const val xSize = 176
        private const val ySize = 226
    }

}
