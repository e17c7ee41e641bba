/*
 * Wraps a living entity for scripts so they can read its skill levels by name.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * What a script may read of an entity.
 */
class EntityWrapper(val entity: LivingEntity) {
    /**
     * An unknown skill name gives level 0 instead of null.
     */
    fun getLevel(skill: String): Int = Skills[skill]?.let { entity.rsmc.skills[it].currentLevel } ?: 0
}

fun Player.getWrapped(): EntityWrapper = EntityWrapper(this)
