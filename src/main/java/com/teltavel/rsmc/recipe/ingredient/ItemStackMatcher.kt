package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.world.item.ItemStack

/**
 * Accepts stacks of the same items with the same tags.
 */
class ItemStackMatcher(override val items: List<ItemStack>) : IngredientMatcher {
    /**
     * One listed stack must pass both the item check and the tag comparison.
     */
    override fun matches(stack: ItemStack) = items.any { it.m_41720_() == stack.m_41720_() && ItemStack.m_41658_(it, stack) }
}
