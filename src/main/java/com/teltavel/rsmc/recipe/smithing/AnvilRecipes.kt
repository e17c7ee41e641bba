/*
 * Declares the anvil's recipe manager, which also keeps a progress value per item.
 */
package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.recipe.RSMCRecipe

object AnvilRecipes : ProgressRecipeManager("anvil", RSMCRecipe.AnvilDef::class)
