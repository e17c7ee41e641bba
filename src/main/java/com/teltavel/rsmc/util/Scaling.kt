/*
 * Decides how large to draw a component. Fixed scales ignore the text; fit divides the available
 * width by the text's width and caps the result at max.
 */
package com.teltavel.rsmc.util

import net.minecraft.client.gui.Font
import net.minecraft.network.chat.Component

fun interface Scaling {
    fun getScale(font: Font, component: Component): Float

    @Suppress("UNUSED")
    companion object {
        val none = basic(1f)
        val half = basic(.5f)
        fun basic(scale: Float) = Scaling { _, _ -> scale }
        /**
         * Example: available 80, width 200 gives 0.4; width 40 gives 2, capped to a max of 1.
         */
        fun fit(available: Int, max: Float) = Scaling { font, component ->
            (available.toFloat() / font.m_92852_(component)).coerceAtMost(max)
        }
    }
}
