/*
 * Registers PillagerVariantSetup as a MobVariants block, run with that manager as receiver and the
 * shared properties at each load; its table keys are mob.pillager.primary and
 * mob.pillager.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The pillager: a crossbow variant.
 */
class Pillager : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(PillagerVariantSetup)
    }

    companion object {
        val drops = BasicDrops("pillager")
    }
}
