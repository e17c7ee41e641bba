package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack

/**
 * A list of rows of slotHeight pixels in a width×height box at (xPos, yPos) from the screen's
 * panel edge. It scrolls by whole rows and draws only the rows that fit.
 */
abstract class RSMCGuiScrollingList(
    private val xPos: Int,
    private val yPos: Int,
    private val width: Int,
    private val height: Int,
    private val slotHeight: Int,
) {
    private var firstRow = 0
    private var hovered = -1

    /**
     * Whole rows only: a height of 100 with 18-pixel rows shows 5.
     */
    private val visibleRows get() = height / slotHeight

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int)

    abstract fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    /**
     * Draws the visible rows and remembers the one under the mouse for [mouseClicked].
     */
    fun drawScreen(poses: PoseStack, xEdge: Int, yEdge: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        val left = xEdge + xPos
        val top = yEdge + yPos
        // Clamped on every draw, since the list may have shrunk since the last scroll.
        firstRow = firstRow.coerceIn(0, maxOf(0, getSize() - visibleRows))
        // Cleared so that a click after the mouse leaves the list selects nothing.
        hovered = -1
        for (row in 0 until minOf(visibleRows, getSize() - firstRow)) {
            val index = firstRow + row
            val y = top + row * slotHeight
            renderElement(poses, index, left, y)
            if (mouseX in left until left + width && mouseY in y until y + slotHeight) hovered = index
        }
        if (hovered >= 0) elementMouseOver(poses, hovered, mouseX, mouseY, screenWidth, screenHeight)
    }

    /**
     * Scrolls one row per wheel step (up for a positive amount) when the mouse is over the list.
     */
    fun mouseScrolled(xEdge: Int, yEdge: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val left = xEdge + xPos
        val top = yEdge + yPos
        if (mouseX < left || mouseX >= left + width || mouseY < top || mouseY >= top + height) return false
        // Fractions are truncated, so a 0.5 step does not scroll but still counts as handled.
        firstRow = (firstRow - amount.toInt()).coerceIn(0, maxOf(0, getSize() - visibleRows))
        return true
    }

    fun mouseClicked(button: Int): Boolean {
        // hovered comes from the last draw, so it is checked again in case the list shrank.
        if (hovered !in 0 until getSize()) return false
        elementClicked(hovered, button)
        return true
    }
}
