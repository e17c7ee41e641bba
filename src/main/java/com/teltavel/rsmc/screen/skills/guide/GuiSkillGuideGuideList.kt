/*
 * Lists the guides for whichever category is currently selected. It calls getGuides again for
 * size, clicks, drawing and tooltips, so the rows follow category changes without being rebuilt.
 * Clicks and drawing are passed on to each Guide. Tooltips use the skill's two colours plus a
 * border derived from the second colour.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.skill.guide.Guide
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.screens.Screen

class GuiSkillGuideGuideList(
    private val screenSkillGuide: ScreenSkillGuide,
    xPos: Int,
    yPos: Int,
    private val getGuides: () -> List<Guide>
) : RSMCGuiScrollingList(xPos = xPos, yPos = yPos, width = WIDTH, height = HEIGHT, slotHeight = GUIDE_HEIGHT) {

    private val skill = screenSkillGuide.skill.skillBase


    override fun getSize(): Int = getGuides().size

    override fun elementClicked(index: Int, button: Int) {
        // getOrNull turns an index past the end of the current list into a no-op, for example
        // after switching to a shorter category.
        getGuides().getOrNull(index)?.onClick(button)
    }

    override fun renderElement(poses: PoseStack, index: Int, x: Int, y: Int) {
        val guide = getGuides().getOrNull(index) ?: return

        guide.render(poses, screenSkillGuide, x, y)
    }

    override fun elementMouseOver(
        poses: PoseStack,
        index: Int,
        mouseX: Int,
        mouseY: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
        // Tooltips are shown only while this static check on Screen passes; otherwise hovering
        // does nothing.
        if (!Screen.m_96638_()) return

        val guide = getGuides().getOrNull(index) ?: return

        val additional = guide.getAdditionalComponents(skill)

        val (first, second) = skill.colors
        // Darker shade of the second colour, keeping its alpha
        val border = ((second and 0xFEFEFE) shr 1) or (second and 0xFFFFFF.inv())

        guide.tooltip.render(
            poses, mouseX, mouseY, screenWidth, screenHeight, first, second, border, additional
        )
    }

    companion object {
        private const val WIDTH = 170
        private const val HEIGHT = 216
        private const val GUIDE_HEIGHT = 18
    }

}
