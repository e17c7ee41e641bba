/*
 * Guide icon that delegates rendering to its skill with the same pose stack and coordinates.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.skill.SkillBase
import com.mojang.blaze3d.vertex.PoseStack

class SkillBaseIcon(private val skill: SkillBase) : GuideIcon {

    override fun render(poses: PoseStack, x: Int, y: Int) {
        skill.render(poses, x, y)
    }
}
