package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.player.Player

/**
 * Restores the charges spent by every charged item in the inventory.
 */
class ChargeJewelry : SpellScript {
    /**
     * Mapping before any() recharges every item, where any() alone would stop at the first
     * recharged one. The result is true when at least one item was recharged.
     */
    override fun onCast(caster: Player) =
        caster.f_36093_.items.map { CharmEventContext.recharge(it) }.any { it }
}
