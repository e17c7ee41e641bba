package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * The God Wars tables: the shared ones and a boss and bodyguard table per god.
 */
class GodWars : BuiltinPlugin {
    override fun setup() {
        // Blocks run in this order at each DropTables load, the shared tables first.
        DropTables.builtin { GodWarsSharedSetupDrops(it) }
        builtin(DropTables, ArmadylSetupDrops)
        builtin(DropTables, BandosSetupDrops)
        builtin(DropTables, SaradominSetupDrops)
        builtin(DropTables, ZamorakSetupDrops)
    }
}
