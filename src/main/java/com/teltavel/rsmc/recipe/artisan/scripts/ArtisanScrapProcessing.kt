/*
 * Converts scrap into resource items at 100 scrap units per resource and hands any leftover units
 * back as scrap. getResult validates the inputs, splits the summed units into a resource count and
 * a remainder, and returns a result whose progress grows with the resource count. getGuide builds
 * a 1x1 shapeless guide from scrap to resource only when a category is set. The Provider resolves
 * the ingredient and resource item through the plugin manager, returns null if either lookup
 * fails, and otherwise defaults progressPerItem to half the common progress.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import org.jline.terminal.Size

class ArtisanScrapProcessing(
    private val scrapItem: Ingredient,
    private val resourceItem: Item,
    private val progressPerItem: Int,
    private val type: RecipeType,
    private val category: String?,
) : RecipeScript {
    override fun getGuide(requirements: SkillRequirements): Guide? {
        // No category means no guide at all.
        return category?.let {
            RecipeGuide(
                listOf(scrapItem.items),
                Size(1, 1),
                listOf(TranslatableComponent("guide.recipe.${type.key}.shapeless")),
                TitledIcon(resourceItem.getStack()),
                requirements,
                it
            )
        }
    }

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // ARTISAN recipes are refused when the check on slot index 9 fails; other types skip this
        // test.
        if (type == RecipeType.ARTISAN && !container.m_8020_(9).m_41619_()) return null

        val items = container.getItems()
        // Every stack must match the scrap ingredient, as the units are summed over them all.
        if (!items.all(scrapItem::matches)) return null

        // Every 100 scrap units make one resource item
        val totalUnits = items.sumOf { it.m_41613_() }
        // Stacks worth 64 and 60 total 124 units, giving one resource item with 24 units left
        // over.
        val resourceCount = totalUnits / 100
        // Under 100 units nothing is produced, so no result is offered that would only return
        // scrap.
        if (resourceCount == 0) return null
        val remainingScrap = totalUnits % 100


        val outputItems = buildList {
            addAll(resourceItem.getStacks(resourceCount))
            // The remainder always comes back as the first item of the ingredient, even if mixed
            // scrap kinds went in.
            if (remainingScrap > 0) addAll(scrapItem.items.first().getStacks(remainingScrap))
        }

        // Progress scales linearly, so 10 per item and 3 resources give 30; onComplete passes each
        // input stack its own value to m_41774_ and then returns 1.
        return RecipeResult(
            outputItems,
            progressPerItem * resourceCount,
            onComplete = {
                items.forEach { it.m_41774_(it.m_41613_()) }
                1
            },
        )
    }

    override fun getProperties(): Map<String, Any?> {
        return propMap(::scrapItem, ::resourceItem, ::progressPerItem, ::type, ::category)
    }

    class Provider(
        val scrapItem: Ingredient.Def,
        val resourceItem: String,
        val progressPerItem: Int?,
        val type: RecipeType,
        val category: String?,
    ) : BuiltinProvider<ArtisanScrapProcessing> {
        override fun getScript(manager: PluginManager): ArtisanScrapProcessing? {
            val scrapItem = this.scrapItem.getIngredient(manager) ?: return null
            val resourceItem = this.resourceItem.getItem() ?: return null
            // Integer division rounds down, so a common progress of 25 gives 12.
            val progressPerItem = this.progressPerItem ?: (RecipesCommon.getProgress(type, resourceItem) / 2)
            return ArtisanScrapProcessing(scrapItem, resourceItem, progressPerItem, type, category)
        }

    }

}
