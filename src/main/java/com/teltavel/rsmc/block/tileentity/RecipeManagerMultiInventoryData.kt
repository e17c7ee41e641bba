/*
 * Data for a station driven by a RecipeManager. The requirement comes from the current crafting
 * result, and updateRecipe recomputes that result from the container and shows its first output in
 * outputSlot. consumeItems then takes one use from each filled input slot after a craft.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.recipe.CraftingResult
import com.teltavel.rsmc.recipe.RecipeManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

open class RecipeManagerMultiInventoryData(
    size: Int,
    private val outputSlot: Int,
    private val recipeManager: RecipeManager,
) : MultiInventoryData(size) {
    /**
     * With no current result this gives 0, which keeps complete false.
     */
    override val requiredProgress: Float
        get() = currentResult?.recipeResult?.progressRequired?.toFloat() ?: 0f
    var currentResult: CraftingResult? = null

    fun updateRecipe(player: Player) {
        val beforeResult = currentResult
        currentResult = recipeManager.getCraftingResult(player, container)
        // Progress resets and the output slot is rewritten only when the result differs by !=, so
        // repeated calls with unchanged inputs keep progress.
        if (beforeResult != currentResult) {
            resetProgress()
            // The slot gets a copy of the first output, or ItemStack.f_41583_ when there is none,
            // so it never shares the recipe's own stack.
            container.m_6836_(
                outputSlot,
                currentResult?.recipeResult?.output?.firstOrNull()?.m_41777_() ?: ItemStack.f_41583_
            )
        }
    }

    fun consumeItems() {
        // The loop stops one short of the size, so the last slot is never consumed.
        for (i in 0 until container.m_6643_() - 1) {
            val stack = container.m_8020_(i)
            if (!stack.m_41619_()) {
                // A SpecialContainerItem handles its own use. Any other stack loses one item.
                if (stack.m_41720_() is SpecialContainerItem) {
                    (stack.m_41720_() as SpecialContainerItem).useContainerItem(stack)
                } else {
                    stack.m_41764_(stack.m_41613_() - 1)
                }
                // A stack emptied by that use is replaced with ItemStack.f_41583_.
                if (stack.m_41619_()) {
                    container.m_6836_(i, ItemStack.f_41583_)
                }
            }
        }
    }
}
