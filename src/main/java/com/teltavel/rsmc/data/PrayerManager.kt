package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer

/**
 * An entity's prayer points (at most its Prayer level) and the prayers it has on.
 */
class PrayerManager(private val skills: SkillManager) {
    var points = 0
        set(value) {
            // Clamped against the current maximum: with 40 allowed, 55 is stored as 40 and -3 as
            // 0.
            field = value.coerceIn(0, getMaxPoints())
        }

    val activePrayers = mutableSetOf<Prayer>()

    val active: Boolean get() = activePrayers.isNotEmpty()

    fun getMaxPoints(): Int = skills[Skills.PRAYER].effectiveLevel
}
