/*
 * Registers the drop tables for logs. It sets a shared bird-nest table under "log.nest". It then
 * sets a "log.<materialName>" table for each mod wood and a "log.vanilla.<materialName>" table for
 * each vanilla wood. Each log table refers to the nest table by name.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.level.block.Block

class LogDrops : BuiltinPlugin {
    companion object {
        const val LOG_NEST = "log.nest"
    }

    private fun makeFor(tables: DropTables, log: Block, name: String) = tables.set("log.$name",
        DropTables.Builder().apply {
            // The one weighted entry holds both three logs and the nest table.
            weighted(listOf(log drops 3, LOG_NEST.drops()), weight = 1f)
        }.table
    )

    override fun setup() = builtin(DropTables) { _ ->
        set(LOG_NEST, DropTables.Builder().apply {
            // With weights 19 and 1, a bird nest comes up on 1 of 20 rolls, which is 5%.
            weighted(EMPTY_DROP, weight = 19f)
            weighted(ItemLibrary.birdNest.get(), weight = 1f)
        }.table
        )

        ItemLibrary.Wood.forEach { makeFor(this, it.log, it.materialName) }
        ItemLibrary.VanillaWood.forEach { makeFor(this, it.log, "vanilla.${it.materialName}") }
    }
}
