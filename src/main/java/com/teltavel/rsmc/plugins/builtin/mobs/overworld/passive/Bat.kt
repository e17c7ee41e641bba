/*
 * Registers the bat's built-in drop tables at setup, then ties its shared BasicDrops to an entity
 * type through variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The bat: its primary table, dropped on every kill.
 */
class Bat : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, BatSetupDrops)
        drops.variant(EntityType.f_20549_)
    }

    companion object {
        /**
         * Held in the companion, so all Bat instances share one object keyed "bat".
         */
        val drops = BasicDrops("bat")
    }
}
