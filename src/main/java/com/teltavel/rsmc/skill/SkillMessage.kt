package com.teltavel.rsmc.skill

/**
 * The last experience gain shown on the HUD; startTime is the game time of the gain.
 */
data class SkillMessage(val skill: Skill, val exp: Double, val startTime: Long)
