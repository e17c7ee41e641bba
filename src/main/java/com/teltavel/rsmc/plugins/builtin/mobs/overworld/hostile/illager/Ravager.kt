/*
 * Registers only the ravager's secondary table, from RavagerSecondaryDrops, then a variant
 * dropping mob.ravager.primary and, when DropTables holds it, mob.ravager.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The ravager: weighted loot only.
 */
class Ravager : BuiltinPlugin {
    override fun setup() {
        drops { invoke(secondary, RavagerSecondaryDrops) }
        drops.variant(EntityType.f_20518_)
    }

    companion object {
        val drops = BasicDrops("ravager")
    }
}
