/*
 * Registers only the ghast's secondary table, from GhastSecondaryDrops, and a variant that drops
 * mob.ghast.primary and, when DropTables holds it, mob.ghast.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The ghast: weighted loot only.
 */
class Ghast : BuiltinPlugin {
    override fun setup() {
        drops { invoke(secondary, GhastSecondaryDrops) }
        drops.variant(EntityType.f_20453_)
    }

    companion object {
        val drops = BasicDrops("ghast")
    }
}
