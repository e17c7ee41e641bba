/*
 * Computes where text starts on x: left keeps the given x, center shifts it left by half the
 * component's width at the given scale.
 */
package com.teltavel.rsmc.util

import net.minecraft.client.gui.Font
import net.minecraft.network.chat.Component

fun interface Align {
    fun getX(font: Font, component: Component, original: Int, scale: Float): Float

    companion object {
        val left = Align { _, _, original, _ -> original.toFloat() }
        /**
         * Example: original 100, width 60, scale 0.5 gives 100 - 60 * 0.5 / 2 = 85.
         */
        val center = Align { font, component, original, scale -> original - font.m_92852_(component) * scale / 2 }
    }
}
