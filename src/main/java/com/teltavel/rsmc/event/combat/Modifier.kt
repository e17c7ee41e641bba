package com.teltavel.rsmc.event.combat

/**
 * A named part of a scale: value is added to the base of 1.0 (0.1 means +10%).
 */
data class Modifier(val source: String, val value: Double)
