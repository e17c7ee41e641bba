/*
 * Registers two blocks, one on DropTables and one on MobVariants, each calling that manager's
 * skeleton extension with the shared properties; no variant call is made here, so variants come
 * from the MobVariants block.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops

/**
 * The skeleton and stray: their tables and their ranged variant.
 */
class Skeleton : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin { skeleton(it) }
        MobVariants.builtin { skeleton(it) }
    }

    companion object {
        val drops = BasicDrops("skeleton")
    }
}
