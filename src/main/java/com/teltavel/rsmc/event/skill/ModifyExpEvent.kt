package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.skill.Skill
import net.minecraft.world.entity.LivingEntity

/**
 * Event allowing listeners to modify the experience gained in a skill.
 */
class ModifyExpEvent(entity: LivingEntity, val skill: Skill, var exp: Double): RSMCEntityEvent(entity)
