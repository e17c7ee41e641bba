/*
 * Registers the cow's built-in drop tables at setup, then ties its shared BasicDrops to an entity
 * type through variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The cow: its primary table, dropped on every kill.
 */
class Cow : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, CowSetupDrops)
        drops.variant(EntityType.f_20557_)
    }

    companion object {
        /**
         * Held in the companion, so all Cow instances share one object keyed "cow".
         */
        val drops = BasicDrops("cow")
    }
}
