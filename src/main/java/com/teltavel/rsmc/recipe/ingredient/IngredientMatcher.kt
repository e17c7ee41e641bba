package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.world.item.ItemStack

/**
 * Decides which stacks an ingredient accepts; [items] are the stacks it shows.
 */
interface IngredientMatcher {
    val items: List<ItemStack>

    /**
     * Declared infix so callers can write matcher matches stack.
     */
    infix fun matches(stack: ItemStack): Boolean
}
