/*
 * Holds named recipes and works out what a player can craft. Each lookup first keeps only recipes
 * whose requirements and own access check pass, then asks them for a result. Each match is paired
 * with that recipe's requirements in a CraftingResult.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import kotlin.reflect.KClass

abstract class RecipeManager(name: String, type: KClass<out PluginDef<RSMCRecipe>>) :
    StringValueDataManager<RSMCRecipe>(name, type) {
    /**
     * The lambda walks the manager when the callback fires, so it only reaches recipes already
     * registered at that moment.
     */
    init {
        // Every recipe maps its item values when the builtin item values are set up
        ItemValues.builtin { _ -> this@RecipeManager.forEach { recipe -> recipe.mapItemValues() } }
    }

    /**
     * The passed list is ignored; item variants are the only dependency.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<ItemVariants> = listOf(ItemVariants)

    fun addRecipe(name: String, recipe: RSMCRecipe) {
        set(name, recipe)
    }

    fun getCraftingResult(player: Player, inv: Container): CraftingResult? {
        val wrappedPlayer = player.getWrapped()
        // Because of short-circuiting, a recipe's own access check runs only after its
        // requirements pass.
        val recipes = filter { it.requirements.canAccess(player) && it.canAccess(wrappedPlayer) }

        if (recipes.isEmpty()) return null
        // Container results win. The wrapped-item pass runs only when no recipe matched the
        // container. With recipes A and B where only B matches wrapped items, the first pass
        // returns null for both and the second returns B.
        getCraftingResult(recipes) { it.getResult(player, inv) }?.let { return it }
        // Items are wrapped only when the first pass found nothing.
        val wrappedItems = inv.getItems(9).map(::ItemWrapper)
        return getCraftingResult(
            recipes
        ) { it.getResult(wrappedPlayer, wrappedItems) }
    }

    fun getCraftingResults(player: Player, inv: InventoryManager): List<CraftingResult> {
        val wrappedPlayer = player.getWrapped()
        val recipes = filter { it.requirements.canAccess(player) && it.canAccess(wrappedPlayer) }
        // Unlike the Container overload, this keeps every match rather than stopping at the first,
        // in filter order.
        return recipes.mapNotNull { recipe -> recipe.getResult(player, inv)?.let { CraftingResult(recipe.requirements, it) } }
    }

    /**
     * Returns the first non-null result, so list order decides between recipes that both match.
     */
    private fun getCraftingResult(
        recipes: List<RSMCRecipe>,
        block: (RSMCRecipe) -> RecipeResult?
    ): CraftingResult? = recipes.firstNotNullOfOrNull { recipe -> block(recipe)?.let { CraftingResult(recipe.requirements, it) } }
}
