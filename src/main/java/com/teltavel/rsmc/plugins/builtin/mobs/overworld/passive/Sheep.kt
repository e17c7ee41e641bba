/*
 * Registers the sheep's built-in drop tables at setup, then ties its shared BasicDrops to an
 * entity type through variant.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.entity.EntityType

/**
 * The sheep: its primary table, dropped on every kill.
 */
class Sheep : BuiltinPlugin {
    override fun setup() {
        builtin(DropTables, SheepSetupDrops)
        drops.variant(EntityType.f_20520_)
    }

    companion object {
        /**
         * Held in the companion, so all Sheep instances share one object keyed "sheep".
         */
        val drops = BasicDrops("sheep")
    }
}
