/*
 * Defines one skill. Its name builds the icon path and translation key, and newSkill creates a
 * fresh Skill for per-entity progress. onLevelChange is the callback Skill.addXP invokes with the
 * previous and current level after each gain.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.util.NamedObject
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.Gui
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class SkillBase(
    override val name: String,
    val colors: Pair<Int, Int>,
    val coordinates: Pair<Int, Int>,
    override val statIndex: Int,
    val onLevelChange: (Int, Int, LivingEntity) -> Unit
) : EquipmentStat, NamedObject {
    val skillGuide = SkillGuide(this)
    val skillIcon = ResourceLocation("rsmc", "textures/skill/$name.png")
    val translationKey = "skill.$name"
    override val displayName = TranslatableComponent(translationKey)

    fun newSkill(): Skill {
        return Skill(this)
    }

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        // Binds skillIcon to texture slot 0 so the following blit draws it as a 16×16 image at x,
        // y.
        RenderSystem.m_157456_(0, skillIcon)
        Gui.m_93133_(poses, x, y, 0f, 0f, 16, 16, 16, 16)
    }
}
