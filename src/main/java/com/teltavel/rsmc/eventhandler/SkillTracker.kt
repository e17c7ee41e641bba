package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.player.Player

/**
 * Draws a tracked skill as one 24-pixel HUD row at the top left: its icon, its level and a bar of
 * the progress to the next level.
 */
fun Skill.render(player: Player, poses: PoseStack, font: Font, yOffset: Int) {
    val y = 4 + yOffset
    skillBase.render(poses, 4, y)
    RenderUtils.drawText(poses, 24, y, TextComponent("$currentLevel"), skillBase.colors.first)
    // The black background spans the whole 60-pixel bar, so the unfilled part shows.
    Gui.m_93172_(poses, 24, y + 11, 84, y + 14, 0xFF000000.toInt())
    // Fills from x 24: levelPercentage 0.5 reaches 54. The or forces the colour opaque.
    Gui.m_93172_(poses, 24, y + 11, 24 + (60 * levelPercentage).toInt(), y + 14, skillBase.colors.first or 0xFF000000.toInt())
}
