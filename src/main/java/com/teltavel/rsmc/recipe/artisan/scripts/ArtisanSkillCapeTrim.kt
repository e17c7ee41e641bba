/*
 * Recipe script that turns a lone untrimmed skill cape in the grid into its trimmed result after
 * the set progress.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Turns a lone untrimmed skill cape into its trimmed [result].
 */
class ArtisanSkillCapeTrim(private val base: Ingredient, private val result: ItemStack, private val progress: Int) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        // singleOrNull yields null for an empty grid or for two or more stacks, so only a single
        // stack can match.
        val stack = container.getItems().singleOrNull() ?: return null
        // The result is copied so each craft hands out its own stack and the configured one stays
        // unchanged.
        return if (base.matches(stack)) RecipeResult(listOf(result.copy()), progress) else null
    }
}
