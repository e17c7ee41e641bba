/*
 * Registers creeperDropsSetup as a block run on DropTables with the shared properties at each
 * load, then a variant for its entity type dropping mob.creeper.primary and, when held,
 * mob.creeper.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The creeper: ashes and gunpowder, plus weighted loot.
 */
class Creeper : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, creeperDropsSetup)
        drops.variant(EntityType.f_20558_)
    }

    companion object {
        val drops = BasicDrops("creeper")
    }
}
