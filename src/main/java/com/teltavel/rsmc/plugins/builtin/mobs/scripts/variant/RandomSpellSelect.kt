package com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant

import com.teltavel.rsmc.mobvariant.MobVariantScript
import java.util.Random

/**
 * Casts one of [spells], by name, picked at random; a name listed twice is twice as likely.
 */
class RandomSpellSelect(private val spells: List<String>) : MobVariantScript {
    /**
     * An empty list makes nextInt(0) throw IllegalArgumentException, so spells needs at least one
     * name.
     */
    fun selectSpell(random: Random): String = spells[random.nextInt(spells.size)]
}
