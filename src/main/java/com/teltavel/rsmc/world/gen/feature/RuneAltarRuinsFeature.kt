package com.teltavel.rsmc.world.gen.feature

/**
 * Rune altar ruins in the world; world generation itself is left to the host.
 */
class RuneAltarRuinsFeature {
    /**
     * The only value; ConfigTest expects PRESET as the default runeAltarGenerationType.
     */
    enum class GenerationType { PRESET }
}
