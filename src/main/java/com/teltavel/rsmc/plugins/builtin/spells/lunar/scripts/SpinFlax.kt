/*
 * Spins flax from the caster's inventory into bowstrings, at most count at a time, through the
 * convert helper.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

class SpinFlax(private val count: Double) : SpellScript {
    override fun onCast(caster: Player): Boolean {
        val flax = ItemLibrary.Crop.flax.harvest
        // count is truncated, so 2.9 spins at most 2; fewer flax on hand spins only those.
        return caster.convert(count.toInt(), { it.m_150930_(flax) }) { ItemLibrary.bowstring.get().stack(it) }
    }

    override fun getProperties() = propMap(this::count)
}
