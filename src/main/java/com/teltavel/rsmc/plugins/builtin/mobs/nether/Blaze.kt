/*
 * Registers both blaze tables, built from BlazePrimaryDrops and BlazeSecondaryDrops at each
 * drop-table load, then a variant for its entity type.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The blaze: ashes and blaze rods, plus weighted loot.
 */
class Blaze : BuiltinPlugin {
    override fun setup() {
        drops {
            invoke(primary, BlazePrimaryDrops)
            invoke(secondary, BlazeSecondaryDrops)
        }
        drops.variant(EntityType.f_20551_)
    }

    companion object {
        /**
         * Its table keys are mob.blaze.primary and mob.blaze.secondary.
         */
        val drops = BasicDrops("blaze")
    }
}
