/*
 * Builds an anvil result that removes only the trim layer from a single trimmed piece, with a
 * fixed progress.
 */
package com.teltavel.rsmc.recipe.smithing.scripts

import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

/**
 * Takes the trim off a lone trimmed piece.
 */
class AnvilUntrimming(private val progress: Int, private val category: String?) : RecipeScript {
    override fun getResult(player: Player, container: Container): RecipeResult? {
        // Any stack count other than one gives no result.
        val piece = container.getItems().singleOrNull() ?: return null
        // A stack with no tag gives no result. A missing decoration compound reads as empty, so
        // the TRIM check below rejects it.
        val decoration = piece.m_41783_()?.getCompound("decoration") ?: return null
        if (!piece.isTrimmable || !decoration.contains(DecorationLayer.TRIM.name)) return null
        // Only the TRIM entry is removed, and any other decoration layers stay on the copy.
        val output = piece.copy().apply { getOrCreateTagElement("decoration").remove(DecorationLayer.TRIM.name) }
        return RecipeResult(listOf(output), progress)
    }
}
