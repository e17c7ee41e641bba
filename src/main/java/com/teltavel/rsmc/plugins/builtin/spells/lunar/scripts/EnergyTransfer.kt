/*
 * Moves run energy from the caster to the hit target, never more than the caster has or the target
 * lacks, and reports whether any moved.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.eventhandler.getMaxStamina
import com.teltavel.rsmc.eventhandler.getStamina
import com.teltavel.rsmc.eventhandler.setStamina
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Gives the target as much of the caster's run energy as it can take.
 */
class EnergyTransfer : SpellScript {
    override fun onHit(caster: Player, target: LivingEntity): Boolean {
        // The smaller of the caster's stamina and the target's room: caster 30, target 80 of 100
        // gives 20.
        val amount = minOf(caster.getStamina(), target.getMaxStamina() - target.getStamina())
        // An empty caster or a full target moves nothing and the spell fails.
        if (amount <= 0) return false
        caster.setStamina(caster.getStamina() - amount)
        target.setStamina(target.getStamina() + amount)
        return true
    }
}
