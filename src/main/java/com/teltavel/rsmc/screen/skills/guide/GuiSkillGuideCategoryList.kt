/*
 * Shows a scrollable column of category keys and remembers which one was last picked with the
 * primary mouse button. Each key is drawn translated and scaled to fit its row. The selection
 * starts at index 0, and other code reads it through currentElement.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.Scaling
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.TranslatableComponent

class GuiSkillGuideCategoryList(xPos: Int, yPos: Int, private val categories: List<String>) : RSMCGuiScrollingList(xPos, yPos, WIDTH, HEIGHT, CATEGORY_HEIGHT) {

    private var currentIndex = 0

    val currentElement: String
        get() = categories[currentIndex]

    override fun getSize(): Int = categories.size

    override fun elementClicked(index: Int, button: Int) {
        // Only button 0 changes the selection. Other buttons leave it as it was, and the index is
        // stored as received.
        if (button == 0) {
            currentIndex = index
        }
    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        if (index == currentIndex) {
            // The selected row gets a translucent white backdrop covering the whole 64x18 slot.
            Gui.m_93172_(poses, x, y, x + WIDTH, y + CATEGORY_HEIGHT, 0x30FFFFFF)
        }
        // Text is inset 2 pixels and scaled to fit 60 pixels, which is the row width minus an
        // inset on each side.
        RenderUtils.drawText(
            poses, x + 2, y + 5, TranslatableComponent(categories[index]), scaling = Scaling.fit(WIDTH - 4, 1f))
    }

    override fun elementMouseOver(poses: PoseStack, index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        return
    }

    companion object {
        private const val WIDTH = 64
        private const val HEIGHT = 216
        private const val CATEGORY_HEIGHT = 18
    }

}
