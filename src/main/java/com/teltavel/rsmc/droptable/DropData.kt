package com.teltavel.rsmc.droptable

import java.util.Random

/**
 * How many of a drop come out ([min]..[max]) and whether it is announced to the receiver.
 * [nodrop] marks an entry set with `drops(nodrop = true)` and is kept in its definition.
 */
data class DropData(val min: Int = 1, val max: Int = min, val announce: Boolean = false, val nodrop: Boolean = false) {
    /**
     * The range is inclusive: min 2, max 5 gives 2 + nextInt(4), so 2 to 5. A max at or below min
     * always gives min.
     */
    fun randomCount(random: Random): Int = if (max > min) min + random.nextInt(max - min + 1) else min
}
