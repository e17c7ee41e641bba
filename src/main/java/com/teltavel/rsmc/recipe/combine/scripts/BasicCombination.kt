/*
 * Defines a two-ingredient combination recipe whose outputs scale with how many crafts run at
 * once. Provider turns ingredient and stack definitions into this script. getResult delegates
 * matching and consumption to process, then applies the configured progress and success rate.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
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
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.min

class BasicCombination(
	val activeIngredient: Ingredient,
	val passiveIngredient: Ingredient,
	val outputs: List<ItemStack>,
	val craftCount: Int?,
	val progress: Int?,
	val successRate: Double?,
	val category: String?
) : CombinationRecipeScript {
	override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
		// The RecipeResult from process keeps its consumption callback; the copy after it only
		// replaces the fixed progress 1 and rate 1.0, defaulting to the same values when unset.
		return process(activeIngredient, active, passiveIngredient, passive, player) {
			// Crafts run is the smallest of both getCount values and craftCount (default 1); e.g.
			// 5, 3 and craftCount 4 give 3.
			val count = min(min(activeIngredient.getCount(active), passiveIngredient.getCount(passive)), craftCount ?: 1)

			count to outputs.map { item ->
				item.copy().also {
					// A template of 2 items at count 3 yields a stack of 6.
					it.count = count * item.count
				}
			}
		}?.copy(progressRequired = progress ?: 1, successRate = successRate ?: 1.0)
	}

	override fun mapItemValues() {
		ItemValues.doRecipeMappingWithIngredients(listOf(activeIngredient, passiveIngredient), outputs)
	}

	override fun getGuide(requirements: SkillRequirements): Guide? {
		// A recipe without a category contributes no guide.
		val category = category ?: return null

		// outputs must be non-empty here, since first() throws on an empty list.
		return RecipeGuide(
			listOf(activeIngredient.items, passiveIngredient.items),
			Size(2, 1),
			listOf(TranslatableComponent("guide.recipe.combine.description")),
			TitledIcon(outputs.first()),
			requirements,
			category
		)
	}

	override fun getProperties(): Map<String, Any> {
		return propMap(
			::activeIngredient,
			::passiveIngredient,
			::outputs,
			::craftCount,
			::progress,
			::successRate,
			::category,
		)
	}

	class Provider(
		val activeIngredient: Ingredient.Def,
		val passiveIngredient: Ingredient.Def,
		val outputs: List<ItemStackDef>,
		val craftCount: Int?,
		val progress: Int?,
		val successRate: Double?,
		val category: String?
	) : BuiltinProvider<BasicCombination> {
		override fun getScript(manager: PluginManager): BasicCombination? {
			return BasicCombination(
				activeIngredient.getIngredient(RSMCPlugins.pluginManager) ?: return null,
				passiveIngredient.getIngredient(RSMCPlugins.pluginManager) ?: return null,
				outputs.map { it.itemStack },
				craftCount,
				progress,
				successRate,
				category
			)
		}
	}
}
