package com.teltavel.rsmc.util

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.Component

/**
 * How text is put on the screen once it is scaled and placed.
 */
fun interface DrawType {
    fun draw(poses: PoseStack, component: Component, x: Float, y: Float, color: Int)

    companion object {
        // The default draws through the client's font at the given place and colour.
        val draw = DrawType { poses, component, x, y, color ->
            Minecraft.m_91087_().f_91062_.m_92889_(poses, component, x, y, color)
        }
    }
}
