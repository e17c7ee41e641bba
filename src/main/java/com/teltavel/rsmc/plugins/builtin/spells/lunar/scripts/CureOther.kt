/*
 * On hit, cures the target through curePoison, which succeeds only for a sneaking player.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

class CureOther : SpellScript {
    override fun onHit(caster: Player, target: LivingEntity) = target.curePoison()
}
