/*
 * Clears disease on the farming blocks within radius of the caster, reporting success only when at
 * least one was diseased.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player

class CurePlant(private val radius: Double) : SpellScript {
    override fun onCast(caster: Player): Boolean {
        val sick = caster.farmingNear(radius).filter { it.isDiseased }
        sick.forEach { it.isDiseased = false }
        // The list is taken before clearing, so an area with no diseased crops returns false.
        return sick.isNotEmpty()
    }

    override fun getProperties() = propMap(this::radius)
}
