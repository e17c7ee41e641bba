package com.teltavel.rsmc.magic.spell

/**
 * A spell cast as a projectile: blocks per tick, size, ticks before it fades and whether it can
 * hit players. It reaches speed × maxAge blocks.
 */
class SpellProjectileData(val speed: Double, val size: Int, val maxAge: Int, val hitsPlayers: Boolean) {
    /**
     * Computed on each read. Speed 0.5 and maxAge 40 reach 20 blocks.
     */
    val range: Double get() = speed * maxAge
}
