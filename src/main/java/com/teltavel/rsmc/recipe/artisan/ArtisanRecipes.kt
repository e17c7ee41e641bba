/*
 * Holds artisan recipes under the "artisan" key, read with ArtisanDef.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeManager

object ArtisanRecipes : RecipeManager("artisan", RSMCRecipe.ArtisanDef::class)
