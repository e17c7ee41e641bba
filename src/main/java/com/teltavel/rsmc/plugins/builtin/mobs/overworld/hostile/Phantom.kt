/*
 * Builds the secondary table through setupPhantomDrops on a DropTables builder; the variant drops
 * mob.phantom.primary and, when DropTables holds it, mob.phantom.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The phantom: weighted loot only.
 */
class Phantom : BuiltinPlugin {
    override fun setup() {
        drops { invoke(secondary) { setupPhantomDrops() } }
        drops.variant(EntityType.f_20509_)
    }

    companion object {
        val drops = BasicDrops("phantom")
    }
}
