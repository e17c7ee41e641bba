/*
 * Guide icon that lets its magic spell draw itself at the given pose stack and position.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.mojang.blaze3d.vertex.PoseStack

class SpellGuideIcon(private val spell: MagicSpell) : GuideIcon {

    override fun render(poses: PoseStack, x: Int, y: Int) {
        spell.render(poses, x, y)
    }

}
