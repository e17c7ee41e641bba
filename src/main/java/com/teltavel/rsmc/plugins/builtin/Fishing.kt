/*
 * Registers FishingSetup as a builtin block on FishingRecipes, so the catches are built again at
 * every load of that manager.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingRecipes

/**
 * The built-in fishing catches.
 */
class Fishing : BuiltinPlugin {
    override fun setup() = builtin(FishingRecipes, FishingSetup)
}
