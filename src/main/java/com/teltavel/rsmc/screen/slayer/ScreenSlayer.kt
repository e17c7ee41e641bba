package com.teltavel.rsmc.screen.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/**
 * The slayer screen opened for the slayer master [key]: the title and the player's pinned
 * assignment. It does not pause the game.
 */
class ScreenSlayer(title: Component, val key: String) : Screen(title) {

    override fun m_7043_(): Boolean = false

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        val minecraft = Minecraft.m_91087_()
        // Until a local player exists, only the background is drawn.
        val player = minecraft.f_91074_ ?: return
        RenderUtils.drawText(poses, f_96543_ / 2, 8, f_96539_, align = Align.center)
        // With no pinned assignment, only the title is drawn.
        player.rsmc.slayer.pinnedAssignment?.render(player, poses, minecraft.f_91062_, 24)
    }
}
