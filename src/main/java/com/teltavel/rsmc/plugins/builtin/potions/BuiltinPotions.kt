/*
 * Registers the built-in herblore ingredient set with the ingredient data manager when the plugin
 * is set up.
 */
package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.herblore.data.Ingredients

/**
 * The herblore ingredients.
 */
class BuiltinPotions : BuiltinPlugin {
    override fun setup() = builtin(Ingredients, BuiltinPotionsIngredients)
}
