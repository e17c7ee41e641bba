/*
 * Registers ZombieDropsSetup as a DropTables block run with the shared properties at each load,
 * then a variant dropping mob.zombie.primary and, when DropTables holds it, mob.zombie.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The zombie: bones and rotten flesh, plus weighted loot.
 */
class Zombie : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, ZombieDropsSetup)
        drops.variant(EntityType.f_20501_)
    }

    companion object {
        val drops = BasicDrops("zombie")
    }
}
