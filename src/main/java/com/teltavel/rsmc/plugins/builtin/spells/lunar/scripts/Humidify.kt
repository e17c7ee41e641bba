/*
 * Turns all empty vials in the caster's inventory into vials of water through the convert helper.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.player.Player

/**
 * Fills every empty vial in the inventory with water.
 */
class Humidify : SpellScript {
    override fun onCast(caster: Player): Boolean {
        val empty = ItemLibrary.emptyVial.get()
        // Int.MAX_VALUE removes the cap, so every empty vial found is consumed and replaced by one
        // stack built for that count.
        return caster.convert(Int.MAX_VALUE, { it.m_150930_(empty) }) { ItemLibrary.vialOfWater.get().stack(it) }
    }
}
