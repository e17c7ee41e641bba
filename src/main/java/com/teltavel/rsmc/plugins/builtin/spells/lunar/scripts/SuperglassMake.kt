/*
 * Makes molten glass from sand buckets and fluxes in the caster's inventory, limited by count and
 * by the scarcer input, and gives back one empty bucket per glass made.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Items

/**
 * Makes up to count molten glass, each from a bucket of sand and a seaweed or soda ash; the
 * buckets come back empty.
 */
class SuperglassMake(private val count: Double) : SpellScript {
    override fun onCast(caster: Player): Boolean {
        val inventory = PlayerInventoryManager(caster, allowClientSide = false)
        val sand = ItemLibrary.bucketOfSand.get()
        val fluxes = listOf(ItemLibrary.seaweed.harvest, ItemLibrary.sodaAsh.get())
        // One predicate covers both flux kinds, so seaweed and soda ash can be mixed in one cast.
        val isFlux = { stack: net.minecraft.world.item.ItemStack -> fluxes.any { stack.m_150930_(it) } }
        // The smallest of the truncated cap, sand count and flux count: cap 10, 6 sand, 4 flux
        // makes 4.
        val made = minOf(count.toInt(), inventory.getCount { it.m_150930_(sand) }, inventory.getCount(isFlux))
        // Without any sand or flux nothing is consumed and the spell fails.
        if (made <= 0) return false
        inventory.consumeItem(made) { it.m_150930_(sand) }
        inventory.consumeItem(made, isFlux)
        inventory.addItem(ItemLibrary.moltenGlass.get().stack(made))
        // Returns the buckets that held the sand, one per glass made.
        inventory.addItem(Items.BUCKET.stack(made))
        return true
    }

    override fun getProperties() = propMap(this::count)
}
