/*
 * Cures poison in players near the caster within radius through curePoison, which acts only on
 * sneaking players, and reports whether any was cured.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

class CureGroup(private val radius: Double) : SpellScript {
    /**
     * map runs over every player before any, so all are cured rather than stopping at the first
     * success.
     */
    override fun onCast(caster: Player) = MagicUtils.playersNear(caster, radius).map { it.curePoison() }.any { it }

    override fun getProperties() = propMap(this::radius)
}
