/*
 * Builds an anvil result that adds a coloured trim layer to a copy of an armour piece or weapon.
 * getResult needs exactly two stacks: one that matches the trim ingredient and one trimmable
 * piece. The result's progress is the fixed value if one was given, or else the anvil progress of
 * the trim's item. The success rate passes through unchanged.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Trims an armour piece or weapon with one [trimItem], in that material's [color].
 */
class AnvilTrimming(
    private val trimItem: Ingredient,
    private val color: Int,
    private val progress: Int?,
    private val successRate: Double,
) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        val stacks = container.getItems()
        if (stacks.size != 2) return null
        // If both stacks match the trim ingredient, the first one is taken as the trim.
        val trim = stacks.firstOrNull { trimItem.matches(it) } ?: return null
        // This compares by identity, so the other stack is found even when both stacks are equal
        // in content.
        val piece = stacks.first { it !== trim }
        if (!piece.isTrimmable) return null
        // The decoration goes on a copy, so the container's stack is not changed here.
        val output = piece.copy().apply { applyDecoration(DecorationLayer.TRIM, color) }
        return RecipeResult(listOf(output), progress ?: RecipesCommon.getProgress(RecipeType.ANVIL, trim.m_41720_()), successRate)
    }
}

/**
 * Weapons and shields that can be decorated, and armour other than the undecoratable kinds.
 */
internal val ItemStack.isTrimmable: Boolean
    get() = m_41720_().let { it is ItemDecoratableMeleeWeapon || it is ItemArmor && it !is ItemUndecoratableArmor }
