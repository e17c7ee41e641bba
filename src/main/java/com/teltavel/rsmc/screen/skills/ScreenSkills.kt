package com.teltavel.rsmc.screen.skills

import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent

/**
 * The local player's skills, each in the cell given by its coordinates (column, row). A left
 * click opens the skill's guide, a right click the leaderboard of the players, and a
 * middle click tracks the skill on the HUD or stops tracking it.
 */
class ScreenSkills : Screen(TranslatableComponent("gui.skills")) {

    /**
     * Centres the grid. With a width of 300, the edge is (300 - 3 × 60) / 2 = 60 pixels on each
     * side.
     */
    private val xEdge get() = (f_96543_ - COLUMNS * CELL_WIDTH) / 2
    private val yEdge get() = (f_96544_ - ROWS * CELL_HEIGHT) / 2

    /**
     * Uses the same cell origin as rendering. Bounds are half-open, so a point on a shared edge
     * falls in one cell only.
     */
    private fun skillAt(mouseX: Double, mouseY: Double): SkillBase? = Skills.all.find {
        val x = xEdge + it.coordinates.first * CELL_WIDTH
        val y = yEdge + it.coordinates.second * CELL_HEIGHT
        mouseX >= x && mouseX < x + CELL_WIDTH && mouseY >= y && mouseY < y + CELL_HEIGHT
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val minecraft = Minecraft.m_91087_()
        // With no local player, the click is not handled here or by super.
        val player = minecraft.f_91074_ ?: return false
        // Clicks outside every cell get the default handling.
        val base = skillAt(mouseX, mouseY) ?: return super.m_6375_(mouseX, mouseY, button)
        val skills = player.rsmc.skills
        when (button) {
            // The guide screen needs at least one category.
            0 -> if (base.skillGuide.categories.isNotEmpty()) {
                minecraft.m_91152_(ScreenSkillGuide(this, skills[base], base.displayName))
            }
            1 -> minecraft.m_91152_(ScreenLeaderboard(base.displayName, leaderboard(base), this))
            // remove returns false when the skill was not tracked, so a middle click toggles
            // tracking.
            2 -> with(skills.trackedSkills) { if (!remove(skills[base])) add(skills[base]) }
        }
        // Any other button on a cell still counts as handled.
        return true
    }

    /**
     * Every player the server sent data of, highest experience first; one not in the client level
     * is named by its uuid.
     */
    private fun leaderboard(base: SkillBase): List<LeaderboardElement> {
        // With no client level, no names are found and every player is shown by uuid.
        val players = Minecraft.m_91087_().f_91073_?.players() ?: emptyList()
        // A null result gives an empty board.
        return (getAllPlayerData(true) ?: emptyMap()).map { (key, rsmc) ->
            val name = players.find { it.uuid == key.uuid }?.name ?: TextComponent(key.uuid.toString())
            rsmc.skills[base].let { skill -> LeaderboardElement(name, skill.currentLevel, skill.totalExperience) }
        }.sortedByDescending { it.experience }
    }

    override fun m_7043_(): Boolean = false

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        val player = Minecraft.m_91087_().f_91074_ ?: return
        RenderUtils.drawText(poses, f_96543_ / 2, yEdge - 12, f_96539_, align = Align.center)
        Skills.all.forEach { base ->
            val x = xEdge + base.coordinates.first * CELL_WIDTH
            val y = yEdge + base.coordinates.second * CELL_HEIGHT
            // Cells are inset 1 pixel on each side, leaving a 2-pixel gap between neighbours.
            Gui.m_93172_(poses, x + 1, y + 1, x + CELL_WIDTH - 1, y + CELL_HEIGHT - 1, CELL_COLOR)
            base.render(poses, x + 3, y + 3)
            // The level is read each frame, so it follows changes without reopening the screen.
            RenderUtils.drawText(poses, x + 22, y + 7, TextComponent("${player.rsmc.skills[base].currentLevel}"), base.colors.first)
        }
    }

    companion object {
        private const val COLUMNS = 3
        /**
         * ROWS must cover the highest row: 24 skills in 3 columns fill rows 0 to 7.
         */
        private const val ROWS = 8
        private const val CELL_WIDTH = 60
        private const val CELL_HEIGHT = 22
        private const val CELL_COLOR = 0x80000000.toInt()
    }
}
