/*
 * Merges two matching potion stacks into as many 4-dose potions as their pooled doses allow, plus
 * at most one partial potion for the leftover doses. Every input potion not turned into an output
 * comes back as an empty vial. The inputs are cleared only in the completion callback.
 */
package com.teltavel.rsmc.recipe.combine.scripts

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class PotionCombination: CombinationRecipeScript {

    private fun getDoses(stack: ItemStack): Int {
        return ItemLibrary.Potion.countDoses(stack)
    }

    private fun getTotalDoses(stack: ItemStack): Int {
        return stack.m_41613_() * getDoses(stack)
    }

    override fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        if(active.m_41720_() !is ItemPotion) return null
        if(passive.m_41720_() !is ItemPotion) return null
        if(!ItemStack.m_41658_(active, passive)) return null
        if(getDoses(active) == 4 && getDoses(passive) == 4) return null

        val numDoses = getTotalDoses(active) + getTotalDoses(passive)
        val tag = active.m_41784_()
        val activeCount = active.m_41613_()
        val passiveCount = passive.m_41613_()

        val result = mutableListOf<ItemStack>()

        val numberOf4DosePotions = numDoses / 4
        if(numberOf4DosePotions > 0) {
            val template = ItemLibrary.Potion.dose4.get().stack
            template.m_41751_(tag.m_6426_())

            // The 4-dose total is split into full stacks of m_41741_() each and one smaller
            // remainder stack; the remainder reuses template itself, while each full stack is an
            // m_41777_ copy.
            val fullStacks = numberOf4DosePotions / template.m_41741_()
            val smallStack = numberOf4DosePotions % template.m_41741_()

            for (i in 0 until fullStacks) {
                val stack = template.m_41777_()
                stack.m_41764_(stack.m_41741_())
                result += stack
            }
            if(smallStack > 0) {
                template.m_41764_(smallStack)
                result += template
            }
        }

        // Leftover doses that don't fill a 4-dose potion go into one partial potion
        val overflow = ItemLibrary.Potion[(numDoses % 4) - 1]?.also {
            // A remainder of 0 looks up index -1; when the lookup yields null, nothing is added
            // and overflow stays 0.
            val stack = it.stack
            stack.m_41751_(tag.m_6426_())

            result += stack
        }?.let { 1 } ?: 0


        // Example: two inputs, each with m_41613_() of 2 and one dose, give numDoses 4, one 4-dose
        // potion and remainder 0, so vials is 2 + 2 - 1 - 0 = 3.
        val vials = activeCount + passiveCount - (numberOf4DosePotions) - overflow
        if(vials > 0) {
            result += ItemLibrary.emptyVial.get().stack(vials)
        }

        return RecipeResult(result, 0, 1.0) {
            active.m_41764_(0)
            passive.m_41764_(0)
            1
        }
    }

}
