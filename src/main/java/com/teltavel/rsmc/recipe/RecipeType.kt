package com.teltavel.rsmc.recipe

/**
 * The station a recipe is made at; key names it in translation keys.
 */
enum class RecipeType {
    ANVIL, ARTISAN, SMELTER;

    /**
     * Lowercase, so ANVIL gives "anvil" in "guide.recipe.anvil.repair".
     */
    val key: String get() = name.lowercase()
}
