/*
 * Removes poison from the caster; the spell's result is whatever removeEffect returns.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.player.Player

class CureMe : SpellScript {
    override fun onCast(caster: Player) = caster.removeEffect(MobEffects.POISON)
}
