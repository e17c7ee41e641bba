/*
 * Tans hides into leather, choosing the hide kind from the main hand and converting up to count of
 * that kind through the convert helper.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

/**
 * Tans up to count of the hides held in the main hand.
 */
class TanLeather(private val count: Double) : SpellScript {
    override fun onCast(caster: Player): Boolean {
        val held = caster.m_21205_()
        // The first Leather entry whose hide matches the held stack; holding anything else fails
        // without change.
        val kit = ItemLibrary.Leather.firstOrNull { held.m_150930_(it.hide) } ?: return false
        // Hides of that kind are taken from the whole inventory, not only the hand, up to count
        // truncated.
        return caster.convert(count.toInt(), { it.m_150930_(kit.hide) }) { kit.leather.stack(it) }
    }

    override fun getProperties() = propMap(this::count)
}
