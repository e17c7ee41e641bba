/*
 * Registers the chicken's built-in drop tables at setup, then ties its shared BasicDrops to an
 * entity type through variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The chicken: its primary table, dropped on every kill.
 */
class Chicken : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, ChickenSetupDrops)
        drops.variant(EntityType.f_20555_)
    }

    companion object {
        /**
         * Held in the companion, so all Chicken instances share one object keyed "chicken".
         */
        val drops = BasicDrops("chicken")
    }
}
