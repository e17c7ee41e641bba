/*
 * Implements a shapeless recipe that matches ingredients regardless of their position and returns
 * one RecipeResult built when the recipe is constructed. A match can be checked against a
 * container grid, whose slot 9 holds the auxiliary item, or against an inventory manager, which
 * only counts the matching items it holds. The nested Provider resolves ingredient and stack
 * definitions through the PluginManager to build the script. The guide and the property map read
 * the same input, output and settings. On the inventory path, items are removed only when the
 * returned result's completion callback runs.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getStacks
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.matchesShapeless
import com.teltavel.rsmc.recipe.smithing.scripts.RecipesCommon
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.util.inventory.InventoryManager

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

import org.jline.terminal.Size
import kotlin.math.ceil
import kotlin.math.sqrt

class Shapeless(
    private val input: List<Ingredient>,
    private val auxiliaryItem: Ingredient?,
    output: List<ItemStack>,
    progress: Int?,
    successRate: Double?,
    private val type: RecipeType,
    private val mapValues: Boolean,
    private val category: String?,
) : RecipeScript {
    // Near-square grid large enough to lay out every input in the guide
    private val size = Size(
        ceil(sqrt(input.size.toFloat())).toInt(),
        ceil((input.size / ceil(sqrt(input.size.toFloat()))).toFloat()).toInt()
    )

    /**
     * A missing progress value is computed by RecipesCommon from the type and inputs, and a
     * missing success rate becomes 1.0, which means always succeed.
     */
    private val result = RecipeResult(output, progress ?: RecipesCommon.calcProgress(type, input), successRate ?: 1.0)

    override fun mapItemValues() {
        // Item value mapping is skipped when mapValues is false, which Provider does only when a
        // definition sets it explicitly.
        if (mapValues) {
            ItemValues.doRecipeMappingWithIngredients(input, result.output)
        }
    }

    /**
     * Returns no guide when category is null. Otherwise the icon is the first output stack, and
     * size gives the grid layout, e.g. 5 inputs: width ceil(sqrt 5) = 3, height ceil(5 / 3.0) = 2.
     */
    override fun getGuide(requirements: SkillRequirements): Guide? {
        return category?.let {
            RecipeGuide(
                input.map { value -> value.items },
                size,
                listOf(TranslatableComponent("guide.recipe.${type.key}.shapeless")),
                TitledIcon(result.output.first()),
                requirements,
                category
            )
        }
    }

    /**
     * A null auxiliary ingredient passes. A present one must match slot 9 before the shapeless
     * grid match is tried.
     */
    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Slot 9 holds the auxiliary item
        val auxiliaryMatches = auxiliaryItem?.let {
            container.m_8020_(9).let { i -> auxiliaryItem.matches(i) }
        } ?: true
        if (!auxiliaryMatches) {
            return null
        }

        if (!matchesShapeless(input, container)) {
            return null
        }

        return result
    }

    override fun getResult(player: Player, inv: InventoryManager): RecipeResult? {
        // With no auxiliary item (null or the empty ingredient) the check passes. A present
        // auxiliary item is only required to exist somewhere in the inventory, and it is never
        // consumed.
        if (auxiliaryItem?.takeIf { !it.isEmpty }?.let { inv.hasItem { auxiliaryItem.matches(it) } } == false) {
            return null
        }

        // Equal ingredients are merged and counted, e.g. [A, A, B] becomes {A=2, B=1}, so each
        // ingredient's full count must be held.
        val group = input.groupBy { it }.mapValues { it.value.size }
        if (!group.all { inv.hasItem(it.value) { i -> it.key.matches(i) } }) return null

        // Nothing is removed during matching. The returned copy consumes every counted ingredient
        // first and then runs the original completion callback.
        return result.copy(onComplete = {
            group.forEach {
                inv.consumeItem(it.value) { i -> it.key.matches(i) }
            }

            result.onComplete()
        })
    }

    /**
     * Adds the input definitions and passes the output, auxiliary item, result, type, mapping flag
     * and category to the shared property builder.
     */
    override fun getProperties(): Map<String, Any?> {
        val pairs = arrayOf<Pair<String, Any>>(
            "input" to input.map { it.toDef() }
        )

        return RecipesCommon.basicProperties(
            pairs,
            result.output,
            auxiliaryItem,
            result,
            type,
            mapValues,
            category
        )
    }

    class Provider(
        val input: List<Ingredient.Def>,
        val output: List<ItemStackDef>,
        val auxiliaryItem: Ingredient.Def?,
        val progress: Int?,
        val successRate: Double?,
        val mapValues: Boolean?,
        val type: RecipeType,
        val category: String?
    ) : BuiltinProvider<Shapeless> {
        /**
         * A missing mapValues flag defaults to true, so item value mapping runs for the built
         * script.
         */
        override fun getScript(manager: PluginManager): Shapeless? {
            // An input definition that fails to resolve throws. An unresolved auxiliary definition
            // drops the recipe.
            return Shapeless(
                input.map { it.getIngredient(manager)!! },
                auxiliaryItem?.let { it.getIngredient(manager) ?: return null },
                output.getStacks(), progress, successRate, type,
                mapValues ?: true, category
            )
        }
    }
}
