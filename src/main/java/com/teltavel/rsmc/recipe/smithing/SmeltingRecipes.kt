/*
 * Declares the smelting recipe manager, which also keeps a progress value per item.
 */
package com.teltavel.rsmc.recipe.smithing

import com.teltavel.rsmc.recipe.RSMCRecipe

object SmeltingRecipes : ProgressRecipeManager("smelting", RSMCRecipe.SmeltingDef::class)
