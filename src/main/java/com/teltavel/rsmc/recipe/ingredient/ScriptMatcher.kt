/*
 * Combines matcher scripts so that a stack passes if any one of them accepts it.
 */
package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.world.item.ItemStack

/**
 * Accepts what any of [scripts] accepts.
 */
class ScriptMatcher(val scripts: List<IngredientMatcherScript>) : IngredientMatcher {
    /**
     * Rebuilt on every read in script order, and duplicates are kept.
     */
    override val items: List<ItemStack> get() = scripts.flatMap { it.items }

    override fun matches(stack: ItemStack) = scripts.any { it.matches(stack) }
}
