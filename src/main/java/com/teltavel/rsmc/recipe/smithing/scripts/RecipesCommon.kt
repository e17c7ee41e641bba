/*
 * Works out recipe progress by handing each request to the anvil or smelting recipe tables
 * according to the recipe type, and builds the property map that describes a recipe. Types other
 * than anvil and smelter get fixed fallback values instead of a table lookup. The three progress
 * methods differ only in their input, which is ingredients, item stacks or one item.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object RecipesCommon {

    /**
     * For any other type, progress is ten per input, so three ingredients give 30.
     */
    fun calcProgress(type: RecipeType, inputs: List<Ingredient>): Int {
        return when (type) {
            RecipeType.ANVIL -> AnvilRecipes.calculateProgress(inputs)
            RecipeType.SMELTER -> SmeltingRecipes.calculateProgress(inputs)
            else -> inputs.size * 10
        }
    }

    fun calcItemStackProgress(type: RecipeType, inputs: List<ItemStack>): Int {
        return when (type) {
            RecipeType.ANVIL -> AnvilRecipes.calculateItemStackProgress(inputs)
            RecipeType.SMELTER -> SmeltingRecipes.calculateItemStackProgress(inputs)
            else -> inputs.size * 10
        }
    }

    /**
     * Every type other than anvil or smelter gets a flat 10 for the item.
     */
    fun getProgress(type: RecipeType, item: Item): Int {
        return when (type) {
            RecipeType.ANVIL -> AnvilRecipes.getProgressForItem(item)
            RecipeType.SMELTER -> SmeltingRecipes.getProgressForItem(item)
            else -> 10
        }
    }

    fun basicProperties(
        input: Array<out Pair<String, Any?>>,
        output: List<ItemStack>,
        auxiliaryItem: Ingredient?,
        result: RecipeResult,
        type: RecipeType,
        mapValues: Boolean,
        category: String?
    ): Map<String, Any?> {
        // The caller's input pairs are spread first, so a duplicate key such as "output" is
        // overwritten by the fixed entry after it. A null auxiliary item is stored as a null
        // value, not left out.
        return mapOf(
            *input,
            Pair("output", output.map(ItemStack::toItemStackDef)),
            Pair("auxiliaryItem", auxiliaryItem?.toDef()),
            Pair("progress", result.progressRequired),
            Pair("successRate", result.successRate),
            Pair("type", type),
            Pair("mapValues", mapValues),
            Pair("category", category)
        )
    }
}
