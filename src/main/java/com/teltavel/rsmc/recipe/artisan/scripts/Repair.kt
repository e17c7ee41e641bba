/*
 * Repair recipe script: one damaged item plus resource or scrap stacks yields a copy with less
 * damage. getResult checks the grid, derives durability per resource from the item and its
 * required resource count, walks the extra stacks until the damage is covered, and leaves
 * consuming the extra scrap to the onComplete callback. getGuide shows the items beside the
 * resource.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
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
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size
import kotlin.math.ceil
import kotlin.math.min

/**
 * Repairs one damaged item of [items] with the other stacks of the grid: each [resource] stack
 * gives back the durability of one resource, each [scrap] item a unitsPerResource-th of that.
 */
class Repair(
    private val items: Ingredient,
    private val resource: Ingredient,
    private val scrap: Ingredient?,
    private val type: RecipeType,
    private val successRate: Double,
    private val category: String,
) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        val stacks = container.getItems()
        // Null when no stack or more than one stack is a repairable item.
        val tool = stacks.singleOrNull { items.matches(it) } ?: return null
        val damage = tool.m_41773_()
        if (damage <= 0) return null
        val rest = stacks.filter { it !== tool }
        // Every other stack must be a resource or a scrap; when scrap is null, any stack that is
        // no resource fails.
        if (rest.isEmpty() || rest.any { !resource.matches(it) && scrap?.matches(it) != true }) return null

        // Durability per resource: a value of 250 from m_41776_ with 5 required resources gives
        // 50; a missing count becomes 1 and zero is raised to 1.
        val perResource = tool.m_41776_().toDouble() / (tool.m_41720_().getRequiredResources() ?: 1).coerceAtLeast(1)
        // With perResource 50 and unitsPerResource 4, each scrap item repairs 12.5.
        val perScrap = perResource / BuiltinCombinationRecipes.unitsPerResource
        var repaired = 0.0
        // Scrap stacks give as many items as the damage needs; the station itself takes one.
        val scrapUsed = mutableMapOf<ItemStack, Int>()
        for (stack in rest) {
            // Once the damage is covered, later stacks are neither counted nor consumed.
            if (repaired >= damage) break
            if (resource.matches(stack)) {
                // A resource stack counts as one resource, whatever its size.
                repaired += perResource
            } else {
                // Only as many scrap as still needed: 30 left at 12.5 asks ceil(2.4) = 3, capped
                // by the stack's m_41613_ value.
                val used = min(stack.m_41613_(), ceil((damage - repaired) / perScrap).toInt())
                scrapUsed[stack] = used
                repaired += used * perScrap
            }
        }
        // repaired may overshoot and is truncated; damage 30 with 37.5 repaired gives 0, never
        // below.
        val output = tool.copy().apply { setDamageValue(damage - min(damage, repaired.toInt())) }
        // Sums each extra stack's progress for this station type, at least 1.
        val progress = rest.sumOf { RecipesCommon.getProgress(type, it.m_41720_()) }.coerceAtLeast(1)
        return RecipeResult(listOf(output), progress, successRate) {
            // Runs only when the craft completes: passes used - 1 to m_41774_ on each scrap stack,
            // 2 for 3 used; returns multiplier 1.
            scrapUsed.forEach { (stack, used) -> stack.m_41774_(used - 1) }
            1
        }
    }

    /**
     * No guide when items lists nothing; otherwise its first item is the icon and the grid shows
     * items beside resource, two wide and one high.
     */
    override fun getGuide(requirements: SkillRequirements): Guide? {
        val shown = items.items.firstOrNull() ?: return null
        return RecipeGuide(
            listOf(items.items, resource.items),
            Size(2, 1),
            listOf(TranslatableComponent("guide.recipe.${type.key}.repair")),
            TitledIcon(shown),
            requirements,
            category
        )
    }
}
