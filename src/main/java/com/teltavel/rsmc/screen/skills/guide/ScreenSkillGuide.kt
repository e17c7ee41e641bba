/*
 * Builds the skill guide screen, with a category column on the left and a guide column to its
 * right, both placed relative to a 256x240 panel centred in the window. The guide column's
 * supplier reads categoryList.currentElement, so clicking a category changes what the guide list
 * returns on its next query. Scroll and click events go to the category list first, then to the
 * guide list, and stop at the first one that reports handling them. Closing switches back to the
 * skills screen this one was opened from.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

class ScreenSkillGuide(private val skillsScreen: ScreenSkills, val skill: Skill, title: Component) : Screen(title) {

    private val skillGuide = skill.skillBase.skillGuide

    private val categoryList = GuiSkillGuideCategoryList(8, 12, skillGuide.categories)
    /**
     * The lambda runs on every query, so it always follows the current category selection;
     * categoryList must be initialised before this line.
     */
    private val guideList = GuiSkillGuideGuideList(this, 78, 12) { skillGuide.getGuides(categoryList.currentElement) }

    override fun m_6050_(mouseX: Double, mouseY: Double, amount: Double): Boolean {
        // Centres the panel. With a window 400 wide, xEdge is (400 - 256) / 2 = 72. The edges are
        // recomputed on each event, so the panel stays centred after a resize.
        val xEdge = (f_96543_ - xSize) / 2
        val yEdge = (f_96544_ - ySize) / 2

        if (categoryList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) return true

        if (guideList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, amount)) {
            return true
        }
        return false
    }

    override fun m_7379_() {
        Minecraft.m_91087_().m_91152_(skillsScreen)
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (categoryList.mouseClicked(button)) {
            return true
        }
        if (guideList.mouseClicked(button)) {
            return true
        }
        // Clicks that neither list takes fall through to the base Screen handling.
        return super.m_6375_(mouseX, mouseY, button)
    }

    override fun m_7043_(): Boolean {
        return false
    }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)

        val xEdge = (f_96543_ - xSize) / 2
        val yEdge = (f_96544_ - ySize) / 2

        // Sets the shader and resets the tint to opaque white, then binds the background texture.
        // After that, the panel's top-left 256x240 region is blitted at the centred origin.
        RenderSystem.m_157427_ { GameRenderer.m_172817_() }
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f)
        RenderSystem.m_157456_(0, GUIDE_BACKGROUND)
        m_93228_(poses, xEdge, yEdge, 0, 0, xSize, ySize)

        // -0x1000000 is 0xFF000000 written as a signed Int, which is opaque black. The text is
        // centred on the window's horizontal midpoint.
        RenderUtils.drawText(
            poses, f_96543_ / 2, yEdge + 3, f_96539_, -0x1000000, align = Align.center
        )

        RenderUtils.drawText(
            poses, f_96543_ / 2, yEdge + 229, TranslatableComponent("gui.scroll.help"), -0x1000000, align = Align.center
        )

        // The lists are drawn after the background and text so they appear on top.
        categoryList.drawScreen(poses, xEdge, yEdge, mouseX, mouseY, f_96543_, f_96544_)
        guideList.drawScreen(poses, xEdge, yEdge, mouseX, mouseY, f_96543_, f_96544_)
    }

    companion object {
        private val GUIDE_BACKGROUND = ResourceLocation("rsmc", "textures/gui/skill_guide.png")
        private const val xSize = 256
        private const val ySize = 240
    }

}
