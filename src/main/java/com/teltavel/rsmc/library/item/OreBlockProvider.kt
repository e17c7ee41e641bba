/*
 * Builds a pickaxe-harvested ore rock block from a config section, drop table, rock type, harvest
 * number, tint and hardness, using fresh stone properties on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.harvestTool
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

/**
 * Makes a respawning ore rock: its timer comes from the ore's config section.
 */
class OreBlockProvider(
    private val respawn: RSMCConfig.Ores.Config,
    private val dropTable: String,
    private val rockType: RockType,
    private val harvest: Int,
    private val color: Int,
    private val hardness: Float,
) : () -> Block {
    override fun invoke(): Block {
        val props = BlockBehaviour.Properties.m_60939_(Material.STONE).m_60913_(hardness, 10000f)
        // The timer is wrapped in a lambda, so BlockOre reads the config value each time it calls
        // it rather than a copy taken now.
        return harvestTool(BlockOre(props, { respawn.timer.get() }, dropTable, rockType, harvest, color), HarvestTool.Type.PICKAXE)
    }
}
