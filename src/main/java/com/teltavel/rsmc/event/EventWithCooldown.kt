package com.teltavel.rsmc.event

/**
 * An event whose listeners may change the cooldown that starts once it goes through.
 */
interface EventWithCooldown {
    /**
     * Declared val here; an implementation may override it with var, as BindEssenceEvent does, so
     * listeners can set it.
     */
    val cooldown: Long
}
