package com.teltavel.rsmc.util

import java.util.Random

/**
 * A value with a relative weight: its chance is its weight over the sum of all weights in a list.
 */
data class WeightedObject<T>(val weight: Float, val value: T) {
    companion object {
        /**
         * Picks one value by weight; null for an empty list or a total weight of 0.
         */
        fun <T> pick(list: List<WeightedObject<T>>, random: Random): T? {
            // With weights 1 and 3, a roll of 2.5 passes the first entry and lands in the second.
            var roll = random.nextFloat() * list.sumOf { it.weight.toDouble() }.toFloat()
            for (entry in list) {
                roll -= entry.weight
                if (roll < 0) return entry.value
            }
            // Float rounding can leave the roll at or above 0; then the last positive weight wins.
            // An empty list or all-zero weights gives null.
            return list.lastOrNull { it.weight > 0 }?.value
        }
    }
}
