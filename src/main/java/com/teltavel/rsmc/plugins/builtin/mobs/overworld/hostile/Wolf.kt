/*
 * Registers a DropTables block calling the wolf extension with the shared properties at each load,
 * then a variant dropping mob.wolf.primary and, when DropTables holds it, mob.wolf.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The wolf: bones, meat and hide.
 */
class Wolf : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin { wolf(it) }
        drops.variant(EntityType.f_20499_)
    }

    companion object {
        val drops = BasicDrops("wolf")
    }
}
