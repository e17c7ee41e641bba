/*
 * Splits a fraction of the caster's health among the other players within radius, using the shared
 * HealOther transfer.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

class HealGroup(private val radius: Double, private val fraction: Double) : SpellScript {
    /**
     * The caster is removed by identity, so it never heals itself; with nobody else near, transfer
     * gets an empty list and returns false.
     */
    override fun onCast(caster: Player) =
        HealOther.transfer(caster, MagicUtils.playersNear(caster, radius).filter { it !== caster }, fraction)

    override fun getProperties() = propMap(this::radius, this::fraction)
}
