/*
 * Charm script that adds bonus experience: each BonusExpEvent on the charm raises the bonus by a
 * power-scaled share of the original gain and spends charges in proportion to it.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.skill.BonusExpEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap
import kotlin.math.ceil

class Experience(
    private val chargePerExp: Double,
    private val expScale: Double,
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[BonusExpEvent::class] = this::onExpGain
    }

    fun onExpGain(context: CharmEventContext, event: BonusExpEvent) {
        // Adds to bonusExp instead of replacing it, so bonuses already on the event are kept;
        // expScale 0.1 at power 2 adds 20% of originalExp.
        event.bonusExp += event.originalExp * (expScale * context.power)
        // Rounds up, so any positive product costs at least one charge: 25 exp at chargePerExp 0.1
        // costs ceil(2.5) = 3.
        context.useCharges(ceil(event.originalExp * chargePerExp).toInt())
    }

    override fun getProperties() = propMap(this::chargePerExp, this::expScale)
}
