package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.skill.Skill
import net.minecraft.world.entity.LivingEntity

/**
 * Event carrying the original experience gained in a skill, to which listeners may add bonus experience.
 */
class BonusExpEvent(entity: LivingEntity, val skill: Skill, val originalExp: Double): RSMCEntityEvent(entity) {
    /**
     * Starts at zero so an event no listener touches adds no bonus; listeners add to it.
     */
    var bonusExp = 0.0
}
