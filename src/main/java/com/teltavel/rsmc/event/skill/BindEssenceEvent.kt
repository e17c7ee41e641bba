package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.entity.player.Player

/**
 * Cancelable event posted before essence is bound at a rune altar; listeners may change how much
 * essence is used, the runes made per essence and the cooldown that follows.
 */
class BindEssenceEvent(
    val player: Player,
    val runeKit: RuneItemKit,
    var essenceUsed: Int,
    var multiplier: Double,
    override var cooldown: Long,
) : RSMCEntityEvent(player), EventWithCooldown {
    /**
     * Cancelable, so a listener can stop the binding before any essence is used.
     */
    override fun isCancelable() = true
}
