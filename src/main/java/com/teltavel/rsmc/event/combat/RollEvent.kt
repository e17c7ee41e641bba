package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.world.entity.LivingEntity

/**
 * Posted when an entity rolls, so listeners can scale the roll with [Modifier]s.
 */
open class RollEvent(entity: LivingEntity) : RSMCEntityEvent(entity) {
    /**
     * Modifiers add rather than multiply: +0.1 and +0.2 give 1.3, and values summing to -1.0 give
     * zero.
     */
    val scale = mutableListOf<Modifier>()

    /**
     * 1.0 plus every modifier's value.
     */
    val multiplier: Double get() = 1.0 + scale.sumOf { it.value }

    /**
     * A roll for the entity itself (its own accuracy, power or defence).
     */
    class Self(entity: LivingEntity) : RollEvent(entity)
}
