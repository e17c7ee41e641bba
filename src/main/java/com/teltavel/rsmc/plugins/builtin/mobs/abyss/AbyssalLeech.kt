/*
 * Registers a block on MobVariants that passes the manager and the shared properties to
 * AbyssalLeechSetup at each load of the variants.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The leech of the abyss: its combat variant.
 */
class AbyssalLeech : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin { AbyssalLeechSetup(this, it) }
    }

    companion object {
        /**
         * Its table keys are mob.abyssalLeech.primary and mob.abyssalLeech.secondary.
         */
        val drops = BasicDrops("abyssalLeech")
    }
}
