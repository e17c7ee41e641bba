package com.teltavel.rsmc.skill.slayer

/**
 * The slayer side of a gem kit: its tier and whether the tasks it gives are capped to that tier.
 */
data class SlayerGemData(val tierValue: Double, val capSlayerRange: Boolean)
