package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import kotlin.reflect.KClass

/**
 * A recipe manager whose recipes take the summed progress of their input items; the table is
 * cleared with the recipes and refilled by the builtins.
 */
abstract class ProgressRecipeManager(name: String, type: KClass<out PluginDef<RSMCRecipe>>) : RecipeManager(name, type) {
    private val progress = mutableMapOf<Item, Int>()

    fun setProgress(item: Item, progress: Int) {
        // A later call for the same item replaces the earlier value.
        this.progress[item] = progress
    }

    /**
     * 0 for an item with no progress set.
     */
    fun getProgressForItem(item: Item): Int = progress[item] ?: 0

    /**
     * Each ingredient counts as its first item; empty ingredients count nothing.
     */
    fun calculateProgress(inputs: List<Ingredient>): Int =
        inputs.filter { !it.isEmpty }.sumOf { ingredient -> ingredient.items.firstOrNull()?.let { getProgressForItem(it.m_41720_()) } ?: 0 }

    /**
     * Scaled by count: 3 of an item with progress 4 give 12.
     */
    fun calculateItemStackProgress(inputs: List<ItemStack>): Int = inputs.sumOf { getProgressForItem(it.m_41720_()) * it.m_41613_() }

    override fun clear() {
        super.clear()
        // Cleared together so no progress outlives the recipes it was set for.
        progress.clear()
    }
}
