/*
 * Registers only the magma cube's secondary table, from MagmaCubeSecondaryDrops, then a variant
 * dropping mob.magmaCube.primary and, when DropTables holds it, mob.magmaCube.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The magma cube: weighted loot only.
 */
class MagmaCube : BuiltinPlugin {
    override fun setup() {
        drops { invoke(secondary, MagmaCubeSecondaryDrops) }
        drops.variant(EntityType.f_20468_)
    }

    companion object {
        val drops = BasicDrops("magmaCube")
    }
}
