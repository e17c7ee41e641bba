package com.teltavel.rsmc.recipe.ingredient

import net.minecraft.world.item.ItemStack

/**
 * Accepts stacks of the same items, whatever their tags; an empty stack matches only empty.
 */
data class ItemMatcher(override val items: List<ItemStack>) : IngredientMatcher {
    /**
     * Tags and counts are ignored; only the item is compared.
     */
    override fun matches(stack: ItemStack) = items.any { it.m_41720_() == stack.m_41720_() }
}
