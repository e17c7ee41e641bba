/*
 * Combines ingredients so that a stack passes if any one of them accepts it.
 */
package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.world.item.ItemStack

/**
 * Accepts what any of [ingredients] accepts.
 */
class ListMatcher(val ingredients: List<Ingredient>) : IngredientMatcher {
    /**
     * Rebuilt on every read in ingredient order, and duplicates are kept.
     */
    override val items: List<ItemStack> get() = ingredients.flatMap { it.items }

    override fun matches(stack: ItemStack) = ingredients.any { it.matches(stack) }
}
