/*
 * Registers only the primary table, from WitherSkeletonPrimaryDrops; the variant drops
 * mob.witherSkeleton.primary and adds the secondary key only when DropTables holds a table under
 * it.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.nether

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The wither skeleton: its bones.
 */
class WitherSkeleton : BuiltinPlugin {
    override fun setup() {
        drops { invoke(primary, WitherSkeletonPrimaryDrops) }
        drops.variant(EntityType.f_20497_)
    }

    companion object {
        val drops = BasicDrops("witherSkeleton")
    }
}
