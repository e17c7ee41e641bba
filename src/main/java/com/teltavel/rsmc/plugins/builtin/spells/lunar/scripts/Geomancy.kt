package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

/**
 * Harvests the crops within radius, as if the caster broke them.
 */
class Geomancy(private val radius: Double) : SpellScript {
    /**
     * Mapping before any() breaks every crop in range, each dropping its items as if the caster
     * broke it.
     */
    override fun onCast(caster: Player) =
        caster.farmingNear(radius).map { caster.f_19853_.destroyBlock(it.m_58899_(), true, caster) }.any { it }

    override fun getProperties() = propMap(this::radius)
}
