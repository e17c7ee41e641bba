/*
 * Registers a block on MobVariants that passes the manager and the shared properties to
 * AbyssalWalkerSetup at each load of the variants.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.abyss

import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The walker of the abyss: its combat variant.
 */
class AbyssalWalker : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin { AbyssalWalkerSetup(this, it) }
    }

    companion object {
        /**
         * Its table keys are mob.abyssalWalker.primary and mob.abyssalWalker.secondary.
         */
        val drops = BasicDrops("abyssalWalker")
    }
}
