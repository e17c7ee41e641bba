package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * The effect of a spell. Each returns false when it did nothing (no target, nothing to convert), so
 * the cast costs nothing.
 */
interface SpellScript : BaseScript {
    /**
     * A spell without a projectile is cast.
     */
    fun onCast(caster: Player): Boolean = false

    /**
     * A spell's projectile hits target.
     */
    fun onHit(caster: Player, target: LivingEntity): Boolean = false
}
