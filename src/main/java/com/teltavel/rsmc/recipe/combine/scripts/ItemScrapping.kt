/*
 * Defines a combination recipe that turns a passive item into stacks of a fixed output. The amount
 * comes from the item's required resources and its getDamagePercent value. A nested Provider
 * resolves the ingredient definitions and the output name into an ItemScrapping. A guide is built
 * only when a category is set, and getProperties exposes the six constructor values through
 * propMap.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.getDamagePercent
import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

import org.jline.terminal.Size

/**
 * progress and successRate are optional, and getResult falls back to 1 and 1.0 when they are null.
 */
class ItemScrapping(
    val activeIngredient: Ingredient,
    val passiveIngredient: Ingredient,
    val output: Item,
    val progress: Int?,
    val successRate: Double?,
    val category: String?
): CombinationRecipeScript {

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        return process(
            activeIngredient,
            active,
            passiveIngredient,
            passive,
            player
        ) processResult@{
            val item = passive.m_41720_()
            // Items with no required resources make the lambda return null, so no result is
            // produced for them.
            val resources = item.getRequiredResources()?.times(BuiltinCombinationRecipes.unitsPerResource)
                ?: return@processResult null
            // Damaged items return a share of their material proportional to the damage taken
            val units = (resources * passive.getDamagePercent()).toInt()
            // Example: if resources comes to 8 and getDamagePercent returns 0.5, units is 4; at
            // 0.1 it is 0.8, which toInt truncates to 0, so the lambda returns null.
            if (units > 0) (1 to output.getStacks(units)) else null
        }?.copy(progressRequired = progress ?: 1, successRate = successRate ?: 1.0)
    }

    /**
     * Returns null when category is null, so only categorised scrapping recipes get a RecipeGuide
     * showing both ingredients and the output.
     */
    override fun getGuide(requirements: SkillRequirements): Guide? {
        return category?.let { category ->
            RecipeGuide(
                listOf(activeIngredient.items, passiveIngredient.items),
                Size(2, 1),
                listOf(TranslatableComponent("guide.recipe.combine.description")),
                TitledIcon(output.stack),
                requirements,
                category
            )
        }
    }

    override fun getProperties(): Map<String, Any> {
        return propMap(
            ::activeIngredient,
            ::passiveIngredient,
            ::output,
            ::progress,
            ::successRate,
            ::category
        )
    }

    class Provider(
        val activeIngredient: Ingredient.Def,
        val passiveIngredient: Ingredient.Def,
        val output: String,
        val progress: Int?,
        val successRate: Double?,
        val category: String?
    ): BuiltinProvider<ItemScrapping> {

        /**
         * If either ingredient definition or the output name fails to resolve, no script is
         * created.
         */
        override fun getScript(manager: PluginManager): ItemScrapping? {
            val active = activeIngredient.getIngredient(RSMCPlugins.pluginManager) ?: return null
            val passive = passiveIngredient.getIngredient(RSMCPlugins.pluginManager) ?: return null
            val scrapItem = output.getItem() ?: return null
            return ItemScrapping(active, passive, scrapItem, progress, successRate, category)
        }
    }
}
