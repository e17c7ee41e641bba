/*
 * Turns recipe definitions and crafting containers into lists and tests them against a square
 * grid. Shaped matching slides the width-by-height pattern over every offset, both mirrored and
 * plain, and requires every slot to satisfy the ingredient placed there. Shapeless matching
 * ignores positions and pairs each ingredient with a distinct occupied slot.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

/**
 * Drops empty stacks, so the size of the result is the count of occupied slots among the first
 * slots.
 */
fun Container.getItems(slots: Int = 9): List<ItemStack> {
    return (0 until slots)
        .map { getItem(it) }
        .filter { !it.isEmpty }
}

/**
 * Rows are joined in order, so ["ab", "c "] gives [a, b, c, empty]; any character without an entry
 * in items becomes an empty ingredient.
 */
fun mapInputs(items: Map<Char, Ingredient>, rows: Array<String>): List<Ingredient> {
    return rows.joinToString("").map { items[it] ?: Ingredient.empty }
}

fun List<ItemStackDef>.getStacks(): List<ItemStack> {
    return this@getStacks.map { it.itemStack }
}

fun Map<Char, ItemStackDef>.getStacks(): Map<Char, ItemStack> {
    return this@getStacks.mapValues { it.value.itemStack }
}

/**
 * Tries every placement of the recipe shape inside the grid, both mirrored and as written.
 */
fun matchesShaped(input: List<Ingredient>, container: Container, width: Int, height: Int, gridSize: Int = 3): Boolean {
    // With gridSize 3 and a 2 by 1 shape, i runs 0..1 and j runs 0..2, which gives six offsets.
    for (i in 0 .. gridSize -width) {
        for (j in 0 .. gridSize - height) {
            if (checkMatch(input, container, width, height, i, j, gridSize, true)) {
                return true
            }
            if (checkMatch(input, container, width, height, i, j, gridSize, false)) {
                return true
            }
        }
    }
    return false
}


fun matchesShapeless(input: List<Ingredient>, container: Container, slots: Int = 9): Boolean {
    val actualInputs = container.getItems(slots).toMutableList()
    if (actualInputs.size != input.size) return false
    for (ingredient in input) {
        // Each ingredient takes the first remaining item it accepts, and that item is then removed
        // so no stack is counted for two ingredients.
        val item = actualInputs.firstOrNull { ingredient.matches(it) }
        if (item != null) {
            actualInputs.remove(item)
        } else {
            return false
        }
    }
    return actualInputs.isEmpty()
}

private fun getStackInRowAndColumn(inventory: Container, row: Int, column: Int, gridSize: Int): ItemStack {
    return if (row in 0..<gridSize) {
        inventory.getItem(row + column * gridSize)
    } else {
        ItemStack.EMPTY
    }
}

private fun checkMatch(
    input: List<Ingredient>,
    container: Container,
    width: Int,
    height: Int,
    x: Int,
    y: Int,
    gridSize: Int,
    mirror: Boolean
): Boolean {
    for (i in 0 until gridSize) {
        var recipeX = i - x
        // Mirroring reads the recipe row from right to left
        if (mirror) {
            recipeX = width - recipeX - 1
        }

        for (j in 0 until gridSize) {
            val recipeY = j - y
            // Cells outside the shape get the empty ingredient, so the grid must be empty there;
            // mirroring maps 0 until width onto itself, so a cell outside the shape stays outside.
            val ingredient = if (recipeX in 0..<width && recipeY in 0..<height) {
                input[recipeX + recipeY * width]
            } else {
                Ingredient.empty
            }
            val stack = getStackInRowAndColumn(container, i, j, gridSize)
            if (!ingredient.matches(stack)) {
                return false
            }
        }
    }
    return true
}
