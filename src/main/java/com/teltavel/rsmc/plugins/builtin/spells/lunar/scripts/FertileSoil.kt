/*
 * Steps the soil under each farming block within radius up the dirt, grass, farmland ladder by
 * amount, stopping at farmland, and reports whether any block changed.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.Blocks

/**
 * Raises the soil under each crop within radius by amount steps: dirt, grass, farmland.
 */
class FertileSoil(private val radius: Double, private val amount: Int) : SpellScript {
    /**
     * Order matters: the index in this list is the soil's step.
     */
    private val steps = listOf(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.FARMLAND)

    override fun onCast(caster: Player): Boolean {
        val level = caster.f_19853_
        return caster.farmingNear(radius).map { crop ->
            val soil = crop.m_58899_().below()
            // indexOf gives -1 for soil that is not on the ladder.
            val step = steps.indexOf(level.m_8055_(soil).m_60734_())
            // Capped at the top step: grass (index 1) with amount 5 gives 2, farmland.
            val next = (step + amount).coerceAtMost(steps.size - 1)
            // Writes only for listed soil that moves up; farmland already at the top, or a zero or
            // negative amount, returns false without a write.
            step >= 0 && next > step && level.setBlockAndUpdate(soil, steps[next].m_49966_())
        }.any { it }
    }

    override fun getProperties() = propMap(this::radius, this::amount)
}
