/*
 * Checks RenderUtils layout through recorded positions instead of pixels. LineFont overrides the
 * font's m_92733_ to record each line's text and integer x and y. tooltip draws lines on a 400 by
 * 300 screen with such a font and returns what it recorded. The tests cover Scaling.fit factors,
 * drawText alignment under scaling, tooltip placement near screen edges and wrapping at a width
 * limit.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Matrix4f
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.DrawType
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.network.chat.TextComponent
import net.minecraft.util.FormattedCharSequence
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RenderTest {
    init {
        TestMod
    }

    /**
     * The client's real font, whose text widths the scaling test depends on.
     */
    private val font = Minecraft.m_91087_().f_91062_

    /** A font that keeps where each tooltip line was drawn. */
    private class LineFont : Font() {
        val lines = mutableListOf<Triple<String, Int, Int>>()
        override fun m_92733_(
            text: FormattedCharSequence?, x: Float, y: Float, color: Int, shadow: Boolean, pose: Matrix4f?,
            buffers: MultiBufferSource?, seeThrough: Boolean, bgColor: Int, packedLight: Int,
        ): Int {
            // x and y are truncated to Int, so fractional positions are recorded rounded toward
            // zero.
            lines += Triple(text!!.text(), x.toInt(), y.toInt())
            return 0
        }
    }

    private fun tooltip(lines: List<String>, mouseX: Int, mouseY: Int, maxWidth: Int = -1) = LineFont().also {
        RenderUtils.drawTooltip(PoseStack(), lines.map(::TextComponent), mouseX, mouseY, maxWidth, screenWidth = 400, screenHeight = 300, font = it)
    }.lines

    @Test
    fun `fit scaling shrinks text to the room it has and never grows it`() {
        val text = TextComponent("abcd") // 24 pixels wide
        // 12 pixels of room for 24 pixels of text gives 12 / 24 = 0.5; with 100 pixels the scale
        // stays capped at 1.
        assertEquals(0.5f, Scaling.fit(12, 1f).getScale(font, text))
        assertEquals(1f, Scaling.fit(100, 1f).getScale(font, text))
        assertEquals(1f, Scaling.fit(100, 1f).getScale(font, TextComponent("")))
    }

    @Test
    fun `text is centred on x and placed on its pixel spot when scaled`() {
        val drawn = mutableListOf<Pair<Float, Float>>()
        val record = DrawType { _, _, x, y, _ -> drawn += x to y }
        val text = TextComponent("abcd")
        RenderUtils.drawText(PoseStack(), 100, 20, text, align = Align.center, drawType = record)
        RenderUtils.drawText(PoseStack(), 100, 20, text, scaling = Scaling.fit(12, 1f), align = Align.center, drawType = record)
        RenderUtils.drawText(PoseStack(), 100, 20, text, drawType = record)
        // Centred: 100 - 24/2 = 88. At scale 0.5 the position is in scaled units, 100/0.5 - 12 =
        // 188 and 20/0.5 = 40. Left-aligned text keeps 100 and 20.
        assertEquals(listOf(88f to 20f, 188f to 40f, 100f to 20f), drawn)
    }

    @Test
    fun `a tooltip sits right of the cursor, flips at the right edge and stays on screen`() {
        assertEquals(listOf(Triple("abcde", 112, 38), Triple("ab", 112, 50)), tooltip(listOf("abcde", "ab"), 100, 50))
        // At 380, "abcde" (30 pixels) would pass the 400 edge, so it flips left: 380 - 30 - 16 =
        // 334.
        assertEquals(334, tooltip(listOf("abcde"), 380, 50).single().second)
        // 5 - 12 would be off the top, so y is pulled down to 4.
        assertEquals(4, tooltip(listOf("abcde"), 100, 5).single().third)
        // Near the bottom, the three-line block, 30 pixels tall, is lifted to end 4 pixels above
        // the 300 edge.
        assertEquals(300 - 30 - 4, tooltip(listOf("a", "b", "c"), 100, 290).first().third)
    }

    @Test
    fun `a tooltip wider than the limit is wrapped`() {
        val lines = tooltip(listOf("aaaa bbbb cccc", "dd"), 100, 50, maxWidth = 30)
        assertEquals(listOf(Triple("aaaa", 112, 38), Triple("bbbb", 112, 48), Triple("cccc", 112, 58), Triple("dd", 112, 70)), lines)
    }
}
