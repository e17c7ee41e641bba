/*
 * Checks both stacks against their ingredients, asks the block for a count and outputs, and
 * returns a RecipeResult whose callback consumes that count from each stack.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

fun process(
	activeIngredient: Ingredient,
	active: ItemStack,
	passiveIngredient: Ingredient,
	passive: ItemStack,
	player: Player,
	block: () -> Pair<Int, List<ItemStack>>?
): RecipeResult? {
	if (activeIngredient.matches(active) && passiveIngredient.matches(passive)) {
		// A null from the block means no result.
		val (count, output) = block() ?: return null

		// The callback runs only when invoked and reports the count consumed.
		return RecipeResult(output, 1, 1.0) {
			activeIngredient.use(active, count, player)
			passiveIngredient.use(passive, count, player)
			count
		}
	}

	return null
}
