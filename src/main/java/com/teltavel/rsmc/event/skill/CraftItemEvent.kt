package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Cancelable event for a finished craft; listeners may change the output and the chance of
 * success.
 */
class CraftItemEvent(entity: LivingEntity, val recipeType: RecipeType, var output: Array<ItemStack>, var success: Double) :
    RSMCEntityEvent(entity) {
    /**
     * Listeners may change output and success, or cancel the craft outright.
     */
    override fun isCancelable() = true
}
