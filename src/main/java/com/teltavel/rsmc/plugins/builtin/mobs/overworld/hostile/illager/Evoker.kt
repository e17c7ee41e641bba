/*
 * Registers EvokerVariantSetup as a MobVariants block, run with that manager as receiver and the
 * shared properties at each load; its table keys are mob.evoker.primary and mob.evoker.secondary.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The evoker: a spell-casting variant.
 */
class Evoker : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin(EvokerVariantSetup)
    }

    companion object {
        val drops = BasicDrops("evoker")
    }
}
