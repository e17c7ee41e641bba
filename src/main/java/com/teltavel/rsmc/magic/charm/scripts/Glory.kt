/*
 * Charm script that can give extra drops when an ore block is harvested. Provider resolves drop
 * picker definitions through the PluginManager, discarding any that resolve to null, and builds
 * the script from them. registerEvents binds onHarvest to AutoInjectHarvest on the charm. On each
 * harvest, a power-scaled random roll, an ore check and a drop-table lookup must all succeed
 * before any items are appended and charges spent.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.propMap

class Glory(
    private val charges: Int,
    private val threshold: Double,
    private val pickers: List<DropPicker>,
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    fun onHarvest(context: CharmEventContext, event: AutoInjectHarvest) {
        val user = context.entity
        val random = user.random

        // Continues only when the roll is at most threshold × power; with threshold 0.05 and power
        // 2, a roll of 0.1 or lower proceeds.
        if (random.nextDouble() > threshold * context.power) return
        // Only ore blocks yield extra drops
        if (ItemLibrary.Ore.none { it.block == event.state.block }) return

        val dropContext = DropTableContext.create(user, user, random, source = DropSource.BLOCK)
        // A null result ends the handler here, so no charges are spent when nothing drops.
        val items = DropTables.getDrops(dropContext, pickers) ?: return

        event.drops.addAll(items)

        // Charges are spent only after the drops have been added.
        context.useCharges(charges)
    }

    override fun getProperties() = propMap(this::charges, this::threshold, this::pickers)

    class Provider(
        private val charges: Int,
        private val threshold: Double,
        private val pickers: List<DropPicker.Def>,
    ) : BuiltinProvider<Glory> {
        override fun getScript(manager: PluginManager) = Glory(
            charges, threshold,
            pickers.mapNotNull { it.getDropPicker(manager) },
        )
    }
}
