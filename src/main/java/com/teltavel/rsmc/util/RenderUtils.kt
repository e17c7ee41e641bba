/*
 * Draws GUI pieces: item stacks, scaled and aligned text, and tooltip boxes. drawText gets its
 * scale from a Scaling and its start x from an Align, then divides both coordinates by the scale
 * because the pose is scaled first. drawTooltip measures, places and, if needed, wraps its lines.
 * It then draws the box through drawTooltipBackground and the text above it through one buffer
 * source.
 */
package com.teltavel.rsmc.util

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.math.Matrix4f

import kotlin.math.roundToInt

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.gui.GuiComponent
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.locale.Language
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.FormattedText
import net.minecraft.network.chat.Style
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.RenderProperties
import net.minecraftforge.client.gui.GuiUtils

object RenderUtils {

    /**
     * Fetched once, when the object is first used; the font below is taken from it at the same
     * time.
     */
    private val minecraft = Minecraft.m_91087_()
    private val fontRenderer = minecraft.f_91062_

    /**
     * A stack whose render properties give no font falls back to the client font.
     */
    private fun getFont(stack: ItemStack): Font {
        return RenderProperties.get(stack).getFont(stack) ?: fontRenderer
    }


    fun drawItemStack(stack: ItemStack, x: Int, y: Int) {
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f)
        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157456_(0, GuiComponent.f_93097_);
        minecraft.m_91291_().m_115123_(stack, x, y)
        // The count text is given only for stacks of more than one; the bars are drawn for all.
        minecraft.m_91291_().m_115174_(getFont(stack), stack, x, y, if (stack.m_41613_() > 1) "" + stack.m_41613_() else null)
    }

    fun drawTexturedModalRectangle(screen: Screen, poses: PoseStack, x: Int, y: Int, u: Int, v: Int, w: Int, h: Int) {
        screen.m_93228_(poses, x, y, u, v, w, h)
    }

    fun drawText(
        poses: PoseStack, x: Int, y: Int, component: Component, color: Int = 0xFFFFFF,
        scaling: Scaling = Scaling.none, align: Align = Align.left, drawType: DrawType = DrawType.draw
    ) {
        poses.m_85836_()
        val scale = scaling.getScale(fontRenderer, component)
        poses.m_85841_(scale, scale, scale)
        // The pose is already scaled, so dividing by scale maps x into scaled space: left align, x
        // 100, scale 0.5 draws at 200, which lands on screen at 100.
        val scaledX = (align.getX(fontRenderer, component, x, scale) / scale).roundToInt().toFloat()
        val scaledY = (y / scale).roundToInt().toFloat()
        drawType.draw(poses, component, scaledX, scaledY, color)
        poses.m_85849_()
    }

    /**
     * Draws five background-colored strips (a middle block plus one-pixel edges with the corners
     * left out) and then four one-pixel border lines inset inside them. The side borders run as
     * gradients from borderColorStart to borderColorEnd.
     */
    fun drawTooltipBackground(
        pose: Matrix4f,
        zLevel: Int,
        x: Int,
        y: Int,
        w: Int,
        h: Int,
        backgroundColor: Int,
        borderColorStart: Int,
        borderColorEnd: Int,
    ) {
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y - 4, x + w + 3, y - 3, backgroundColor, backgroundColor)
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y + h + 3, x + w + 3, y + h + 4, backgroundColor, backgroundColor)
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y - 3, x + w + 3, y + h + 3, backgroundColor, backgroundColor)
        GuiUtils.drawGradientRect(pose, zLevel, x - 4, y - 3, x - 3, y + h + 3, backgroundColor, backgroundColor)
        GuiUtils.drawGradientRect(pose, zLevel, x + w + 3, y - 3, x + w + 4, y + h + 3, backgroundColor, backgroundColor)
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y - 3 + 1, x - 3 + 1, y + h + 3 - 1, borderColorStart, borderColorEnd)
        GuiUtils.drawGradientRect(pose, zLevel, x + w + 2, y - 3 + 1, x + w + 3, y + h + 3 - 1, borderColorStart, borderColorEnd)
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y - 3, x + w + 3, y - 3 + 1, borderColorStart, borderColorStart)
        GuiUtils.drawGradientRect(pose, zLevel, x - 3, y + h + 2, x + w + 3, y + h + 3, borderColorEnd, borderColorEnd)
    }

    // Draws a tooltip box with the given lines, wrapping them when they don't fit
    fun drawTooltip(
        poses: PoseStack,
        components: List<FormattedText>,
        mouseX: Int,
        mouseY: Int,
        maxTextWidth: Int,
        color: Int = -1,
        screenWidth: Int = Minecraft.m_91087_().m_91268_().m_85443_(),
        screenHeight: Int = Minecraft.m_91087_().m_91268_().m_85444_(),
        backgroundColor: Int = -0xfeffff0,
        borderColorStart: Int = 0x505000ff,
        borderColorEnd: Int = 0x5028007f,
        font: Font = Minecraft.m_91087_().f_91062_
    ) {
        // An empty list draws nothing; it also keeps maxOf below from being called on an empty
        // list.
        if (components.isEmpty()) return
        // This call is paired with the one at the end of the method.
        RenderSystem.m_69465_()
        var w = 0
        var needsWrap = false
        var titleLinesCount = 1
        var tx = mouseX + 12
        w = components.maxOf { font.m_92852_(it) }
        // Example: mouseX 300, width 100, screen 350: 312 + 100 + 4 > 350, so the box flips to x
        // 300 - 16 - 100 = 184.
        if (tx + w + 4 > screenWidth) {
            tx = mouseX - 16 - w
            if (tx < 4) {
                // Wrapping uses the room on the wider side of the cursor: mouseX 100 on a 200-wide
                // screen gives 200 - 16 - 100 = 84.
                w = if (mouseX > screenWidth / 2) mouseX - 12 - 8 else screenWidth - 16 - mouseX
                needsWrap = true
            }
        }
        // Only a positive limit below the measured width forces wrapping; 0 or a limit of at least
        // w leaves it unchanged.
        if (maxTextWidth in 1..w - 1) {
            w = maxTextWidth
            needsWrap = true
        }

        val textLines = if (needsWrap) {
            var wrappedTooltipWidth = 0
            val wrappedTextLines: MutableList<FormattedText> = java.util.ArrayList()
            for ((lineNumber, textLine) in components.withIndex()) {
                val wrappedLine = font.m_92865_().m_92414_(textLine, w, Style.f_131099_)
                // Counts how many wrapped lines the first entry became, so the title gap can
                // follow all of them.
                if (lineNumber == 0) titleLinesCount = wrappedLine.size
                for (line in wrappedLine) {
                    val lineWidth = font.m_92852_(line)
                    if (lineWidth > wrappedTooltipWidth) wrappedTooltipWidth = lineWidth
                    wrappedTextLines.add(line)
                }
            }
            w = wrappedTooltipWidth
            // Position is recomputed from the actual wrapped width, on the side away from the
            // nearer screen edge.
            tx = if (mouseX > screenWidth / 2) mouseX - 16 - w else mouseX + 12
            wrappedTextLines
        } else components
        var ty = mouseY - 12
        var h = 8
        if (textLines.size > 1) {
            // Example: three lines, one title line: 8 + 2 * 10 + 2 = 30.
            h += (textLines.size - 1) * 10
            if (textLines.size > titleLinesCount) h += 2 // gap between title lines and next lines
        }
        // Example: mouseY 230, h 30, screen 240: 218 + 34 > 240, so ty becomes 206.
        if (ty < 4) ty = 4
        else if (ty + h + 4 > screenHeight) ty = screenHeight - h - 4

        val zLevel = 400
        poses.m_85836_()
        val mat = poses.m_85850_().m_85861_()
        drawTooltipBackground(mat, zLevel, tx, ty, w, h, backgroundColor, borderColorStart, borderColorEnd)
        // All lines go into this one source and are passed on together by the call after the loop.
        val bufferSource = MultiBufferSource.m_109898_(Tesselator.m_85913_().m_85915_())
        // The shift by zLevel comes after the background is drawn and before the text.
        poses.m_85837_(0.0, 0.0, zLevel.toDouble())
        for (lineNumber in textLines.indices) {
            font.m_92733_(
                Language.m_128107_().m_5536_(textLines[lineNumber]),
                tx.toFloat(),
                ty.toFloat(),
                color,
                true,
                mat,
                bufferSource,
                false,
                0,
                15728880
            )
            // Adds the same 2-pixel gap used in the height after the last title line.
            if (lineNumber + 1 == titleLinesCount) ty += 2
            ty += 10
        }
        bufferSource.m_109911_()
        poses.m_85849_()
        RenderSystem.m_69482_()
    }

}
