package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity

/**
 * Cancelable event allowing listeners to change the progress required for a recipe type.
 */
class ItemProgressEvent(entity: LivingEntity, val recipeType: RecipeType, var requiredProgress: Int) : RSMCEntityEvent(entity) {
    /**
     * Cancelable, so a listener can stop the recipe's progress outright instead of only changing
     * requiredProgress.
     */
    override fun isCancelable() = true
}
