/*
 * Charm script that, when a BlockLogGen block is harvested, may add one bird nest stack to the
 * drops. Charges are spent only when the nest is added, and the chance of a nest grows with the
 * charm's power.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap

class Luck(
    private val charges: Int,
    private val chance: Double,
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    fun onHarvest(context: CharmEventContext, event: AutoInjectHarvest) {
        if (event.state.block !is BlockLogGen) return
        // Continues when the roll is at most chance × power; chance 0.02 at power 3 proceeds on
        // rolls up to 0.06.
        if (context.entity.random.nextDouble() > chance * context.power) return

        val nest = ItemLibrary.birdNest.get().getStack()
        event.drops += nest

        context.useCharges(charges)
    }

    override fun getProperties() = propMap(this::charges, this::chance)
}
