package com.teltavel.rsmc.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounding to a step in decimal arithmetic, so results print cleanly ("1.5", not
 * "1.5000000000000002").
 */
object NumberUtils {
    fun roundToNearest(value: Double, step: Double): Double = toStep(value, step, RoundingMode.HALF_UP)

    fun floorToNearest(value: Double, step: Double): Double = toStep(value, step, RoundingMode.FLOOR)

    private fun toStep(value: Double, step: Double, mode: RoundingMode): Double {
        val s = BigDecimal.valueOf(step)
        // With step 0.25, 1.26 rounds to 1.25 and 1.375 to 1.5; a step of 0 throws.
        return BigDecimal.valueOf(value).divide(s, 0, mode).multiply(s).toDouble()
    }
}
