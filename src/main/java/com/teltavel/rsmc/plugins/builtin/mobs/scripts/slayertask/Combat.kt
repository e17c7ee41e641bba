package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.slayer.SlayerTaskRequirement
import net.minecraft.world.entity.player.Player

/**
 * The player's combat level, the mean of its combat skill levels, is at least [level].
 */
class Combat(private val level: Int) : SlayerTaskRequirement {
    override fun isMet(player: Player): Boolean {
        val skills = listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION, Skills.RANGED, Skills.MAGIC)
        // Integer division rounds down. For example, levels 40,40,40,50,40,40 sum to 250, and 250
        // / 6 = 41, so a level of 42 fails.
        return skills.sumOf { player.rsmc.skills[it].currentLevel } / skills.size >= level
    }
}
