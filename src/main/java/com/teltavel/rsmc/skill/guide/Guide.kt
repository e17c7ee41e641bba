package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.icon.GuideIcon
import net.minecraft.network.chat.Component

/**
 * One entry of a skill guide; it is filed under [category] for every skill in [requirements].
 */
open class Guide(
    val title: Component,
    val icon: GuideIcon,
    val tooltip: Tooltip,
    val requirements: SkillRequirements,
    val category: String,
    val notification: Component?,
) {
    /**
     * The level of [skill] this guide needs, 0 when it names no such skill.
     */
    fun getLevel(skill: SkillBase): Int = requirements.firstOrNull { it.skillBase == skill }?.level ?: 0
}
