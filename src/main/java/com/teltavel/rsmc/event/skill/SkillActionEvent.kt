package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.world.entity.LivingEntity

/**
 * Event for a skill action identified by its key.
 */
class SkillActionEvent(entity: LivingEntity, val key: String): RSMCEntityEvent(entity)
