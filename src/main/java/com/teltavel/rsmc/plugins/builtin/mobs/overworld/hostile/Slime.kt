/*
 * Registers a DropTables block calling the slime extension with the shared properties at each
 * load, then a variant dropping mob.slime.primary and, when DropTables holds it,
 * mob.slime.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The slime: slime balls, plus weighted loot.
 */
class Slime : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin { slime(it) }
        drops.variant(EntityType.f_20526_)
    }

    companion object {
        val drops = BasicDrops("slime")
    }
}
