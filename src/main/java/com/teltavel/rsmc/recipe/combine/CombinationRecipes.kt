package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.getWrapped
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Recipes made by using one item ([active]) on another ([passive]).
 */
object CombinationRecipes : StringValueDataManager<CombinationRecipe>("combination", CombinationRecipe.Def::class) {
    init {
        ItemValues.builtin { _ -> CombinationRecipes.forEach { it.mapItemValues() } }
    }

    /**
     * The first accessible recipe with a result, trying the stack overload before the scripted one.
     */
    fun getCraftingResult(active: ItemStack, passive: ItemStack, player: Player): CraftingResult? {
        val wrapped = player.getWrapped()
        // The player is wrapped once. Recipes the player can't access are dropped before any
        // result is tried.
        val recipes = filter { it.requirements.canAccess(player) && it.canAccess(wrapped) }
        // Recipe order decides: the first recipe giving any result wins, even if a later one also
        // fits.
        return recipes.firstNotNullOfOrNull { recipe ->
            (recipe.getResult(active, passive, player) ?: recipe.getResult(ItemWrapper(active), ItemWrapper(passive), wrapped))
                ?.let { CraftingResult(recipe.requirements, it) }
        }
    }
}
