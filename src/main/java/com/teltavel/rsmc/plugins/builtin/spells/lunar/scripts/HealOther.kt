package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Moves up to fraction of the caster's health to the target, no more than the target lacks.
 */
class HealOther(private val fraction: Double) : SpellScript {
    override fun onHit(caster: Player, target: LivingEntity) = transfer(caster, listOf(target), fraction)

    override fun getProperties() = propMap(this::fraction)

    companion object {
        /**
         * Shares the health evenly among the targets; false when none of them lacks any.
         */
        fun transfer(caster: Player, targets: List<LivingEntity>, fraction: Double): Boolean {
            if (targets.isEmpty()) return false
            // The share is fixed from the caster's health before any change: 20 health at 0.5 over
            // two targets gives 5 each.
            val share = (caster.health * fraction).toFloat() / targets.size
            var given = 0f
            targets.forEach {
                // A target lacking 2 takes 2, and what it cannot take stays with the caster.
                val amount = minOf(share, it.maxHealth - it.health)
                it.health += amount
                given += amount
            }
            // The caster loses only what was given, which is 7 in that example.
            caster.health -= given
            return given > 0f
        }
    }
}
