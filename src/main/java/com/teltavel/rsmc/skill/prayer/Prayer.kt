/*
 * Holds a prayer's requirements, its translation key and icon path built from its name, and draws
 * that icon on the client.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * A prayer: its requirements and its icon, "rsmc:textures/prayer/<name>.png".
 */
class Prayer(val name: String, val requirements: SkillRequirements = SkillRequirements()) {
    /**
     * A prayer named "smite" gets the key "prayer.smite" and the icon
     * "rsmc:textures/prayer/smite.png".
     */
    val displayName = TranslatableComponent("prayer.$name")
    private val icon = ResourceLocation("rsmc", "textures/prayer/$name.png")

    /**
     * Only on the client, since it draws through the GUI and render system.
     */
    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        RenderSystem.m_157456_(0, icon)
        Gui.m_93133_(poses, x, y, 0f, 0f, 16, 16, 16, 16)
    }
}
