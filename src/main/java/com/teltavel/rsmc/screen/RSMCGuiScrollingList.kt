package com.teltavel.rsmc.screen

import com.mojang.blaze3d.vertex.PoseStack

/**
 * A list of rows of InSlotHeight pixels in a Width×Height box at (XPos, YPos) from the screen's
 * panel edge. It scrolls by whole rows and draws only the rows that fit.
 */
@Suppress("PropertyName")
abstract class RSMCGuiScrollingList(
    private val XPos: Int,
    private val YPos: Int,
    private val Width: Int,
    private val Height: Int,
    private val InSlotHeight: Int,
) {
    private var firstRow = 0
    private var hovered = -1

    private val visibleRows get() = Height / InSlotHeight

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int)

    abstract fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    /**
     * Draws the visible rows and remembers the one under the mouse for [mouseClicked].
     */
    fun drawScreen(poses: PoseStack, xEdge: Int, yEdge: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        val left = xEdge + XPos
        val top = yEdge + YPos
        firstRow = firstRow.coerceIn(0, maxOf(0, getSize() - visibleRows))
        hovered = -1
        for (row in 0 until minOf(visibleRows, getSize() - firstRow)) {
            val index = firstRow + row
            val y = top + row * InSlotHeight
            renderElement(poses, index, left, y)
            if (mouseX in left until left + Width && mouseY in y until y + InSlotHeight) hovered = index
        }
        if (hovered >= 0) elementMouseOver(poses, hovered, mouseX, mouseY, screenWidth, screenHeight)
    }

    /**
     * Scrolls one row per wheel step (up for a positive amount) when the mouse is over the list.
     */
    fun mouseScrolled(xEdge: Int, yEdge: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {
        val left = xEdge + XPos
        val top = yEdge + YPos
        if (mouseX < left || mouseX >= left + Width || mouseY < top || mouseY >= top + Height) return false
        firstRow = (firstRow - amount.toInt()).coerceIn(0, maxOf(0, getSize() - visibleRows))
        return true
    }

    fun mouseClicked(button: Int): Boolean {
        if (hovered !in 0 until getSize()) return false
        elementClicked(hovered, button)
        return true
    }
}
