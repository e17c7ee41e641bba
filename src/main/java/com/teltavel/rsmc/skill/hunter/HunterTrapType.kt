package com.teltavel.rsmc.skill.hunter

/**
 * The kinds of hunter trap.
 */
enum class HunterTrapType {
    /**
     * Bird snares are the only kind of trap there is.
     */
    BIRD_SNARE,
}
