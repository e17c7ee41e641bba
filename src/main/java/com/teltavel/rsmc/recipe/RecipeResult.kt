package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/**
 * What a recipe makes. [onComplete] runs when the craft is done (consuming what the recipe uses)
 * and returns the experience multiplier.
 */
data class RecipeResult(
    val output: List<ItemStack>,
    val progressRequired: Int = 10,
    val successRate: Double = 1.0,
    val onComplete: () -> Int = { 1 },
) {
    /**
     * A result as a script returns it in JSON.
     */
    class Wrapped(
        private val output: List<ItemStackDef>?,
        private val progress: Int?,
        private val successRate: Double?,
    ) {
        /**
         * No output means no result. Missing progress and rate fall back to the same defaults as
         * RecipeResult, and onComplete keeps its default.
         */
        val result: RecipeResult?
            get() = output?.let { RecipeResult(it.map(ItemStackDef::itemStack), progress ?: 10, successRate ?: 1.0) }
    }
}
