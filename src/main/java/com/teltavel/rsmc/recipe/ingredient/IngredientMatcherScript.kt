/*
 * A scripted ingredient test; scripts that show no stacks get an empty list by default.
 */
package com.teltavel.rsmc.recipe.ingredient

import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.item.ItemStack

interface IngredientMatcherScript : BaseScript {
    val items: List<ItemStack> get() = emptyList()

    fun matches(stack: ItemStack): Boolean
}
