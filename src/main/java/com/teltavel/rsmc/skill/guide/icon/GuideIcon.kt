package com.teltavel.rsmc.skill.guide.icon

import com.mojang.blaze3d.vertex.PoseStack

/**
 * Icon in the Skill Guide
 */
interface GuideIcon {
    /**
     * Draws the icon with its top-left corner at x, y.
     */
    fun render(poses: PoseStack, x: Int, y: Int)
}
