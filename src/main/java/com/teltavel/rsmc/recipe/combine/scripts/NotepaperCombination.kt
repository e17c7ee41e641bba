/*
 * Builds a result holding ItemBanknote.tryNote(passive, count) when the active stack is magic
 * notepaper, and reduces both stacks only when the result completes.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript

import kotlin.math.min

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class NotepaperCombination: CombinationRecipeScript {

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        if(!active.m_150930_(ItemLibrary.magicNotepaper.get())) return null
        if(passive.m_41741_() > 64) return null

        // Example: m_41613_() of 10 on active and 30 on passive gives count 10, and onComplete
        // then leaves the two stacks at 0 and 20.
        val count = min(active.m_41613_(), passive.m_41613_())
        val out = listOf(ItemBanknote.tryNote(passive, count))
        return RecipeResult(
            out,
            onComplete = {
                active.m_41764_(active.m_41613_() - count)
                passive.m_41764_(passive.m_41613_() - count)
                1
            }
        )
    }

}
