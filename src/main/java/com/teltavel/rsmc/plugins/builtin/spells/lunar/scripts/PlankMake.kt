/*
 * Turns the logs held in the main hand into planks, looking the log up among modded and vanilla
 * woods and scaling the count by planksPerLog.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.ItemLike

/**
 * Turns the logs held in the main hand into planksPerLog planks each.
 */
class PlankMake(private val planksPerLog: Double) : SpellScript {
    override fun onCast(caster: Player) = caster.convertHeld { held ->
        val woods: List<Pair<ItemLike, ItemLike>> =
            ItemLibrary.Wood.map { it.log to it.planks } + ItemLibrary.VanillaWood.map { it.log to it.planks }
        // Modded woods are searched before vanilla ones; a held item that is no known log makes
        // convertHeld return false and leaves the hand unchanged.
        val planks = woods.firstOrNull { held.m_150930_(it.first.m_5456_()) }?.second ?: return@convertHeld null
        // The count is truncated: 3 logs at 1.5 give 4 planks, not 4.5.
        planks.stack((held.m_41613_() * planksPerLog).toInt())
    }

    override fun getProperties() = propMap(this::planksPerLog)
}
