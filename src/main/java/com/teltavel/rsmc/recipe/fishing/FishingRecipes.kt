/*
 * Declares the data manager that loads fishing recipes from "fishing" data.
 */
package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object FishingRecipes : StringValueDataManager<FishingRecipe>("fishing", FishingRecipe.Def::class)
