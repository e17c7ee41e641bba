package com.teltavel.rsmc.skill.combat

/**
 * How an entity fights with its weapon.
 */
enum class FightingStyle {
    /**
     * Style does not change attack speed: getAttackTime returns base for all three.
     */
    ACCURATE, AGGRESSIVE, DEFENSIVE;

    /**
     * Ticks between attacks for a weapon of the given base time.
     */
    fun getAttackTime(base: Long): Long = base
}
