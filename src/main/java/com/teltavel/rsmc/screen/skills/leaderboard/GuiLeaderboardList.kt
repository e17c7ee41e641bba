/*
 * A scrolling list of leaderboard rows, 150 by 200 pixels with 20-pixel rows, so ten rows show at
 * once. Clicks and hovering do nothing here. Each row draws its 1-based rank and the name on the
 * left, and the level right-aligned.
 */
package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TextComponent

/**
 * The ranked rows: "rank. name" on the left, the level on the right.
 */
class GuiLeaderboardList(xPos: Int, yPos: Int, private val elements: List<LeaderboardElement>) :
    RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, ROW_HEIGHT) {

    override fun getSize(): Int = elements.size

    override fun elementClicked(index: Int, button: Int) {}

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val element = elements[index]
        // The rank is the index plus one, so the first element shows "1. ".
        RenderUtils.drawText(poses, x + 2, y + 6, TextComponent("${index + 1}. ").m_7220_(element.name), TEXT_COLOR)
        val level = TextComponent("${element.level}")
        // Right-aligns by subtracting the level text's pixel width from the right edge, less a
        // 2-pixel margin.
        val levelX = x + WIDTH - 2 - Minecraft.m_91087_().f_91062_.m_92852_(level)
        RenderUtils.drawText(poses, levelX, y + 6, level, TEXT_COLOR)
    }

    override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {}

    companion object {
        private const val WIDTH = 150
        private const val HEIGHT = 200
        private const val ROW_HEIGHT = 20
        private const val TEXT_COLOR = 0xFF000000.toInt()
    }
}
