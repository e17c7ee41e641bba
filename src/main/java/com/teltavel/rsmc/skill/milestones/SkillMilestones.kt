package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

object SkillMilestones {
    /**
     * 10, 20, and so on up to 90, then 99.
     */
    private val milestones = (10..90 step 10) + 99

    /**
     * Announces to every player in the level when a skill reaches a milestone level.
     */
    fun triggerMilestones(player: Player, skill: Skill) {
        val level = skill.currentLevel
        // Any call while at such a level announces again, not only the first one.
        if (level !in milestones) return
        val message = TranslatableComponent("info.skill.milestone", player.m_36316_().name, level, skill.skillBase.displayName)
        player.f_19853_.players().forEach { it.m_6352_(message, Util.f_137441_) }
    }
}
