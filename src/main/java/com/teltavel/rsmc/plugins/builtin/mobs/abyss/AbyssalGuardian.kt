/*
 * Registers a block on MobVariants that passes the manager and the shared properties to
 * AbyssalGuardianSetup at each load of the variants.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The guardian of the abyss: its combat variant.
 */
class AbyssalGuardian : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin { AbyssalGuardianSetup(this, it) }
    }

    companion object {
        /**
         * Its table keys are mob.abyssalGuardian.primary and mob.abyssalGuardian.secondary.
         */
        val drops = BasicDrops("abyssalGuardian")
    }
}
