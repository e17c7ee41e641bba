package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripting.EntityWrapper

/**
 * An extra condition on a recipe.
 */
interface SecondaryRecipeScript : BaseScript {
    /**
     * Scripts that don't override this never restrict the recipe.
     */
    fun canAccess(player: EntityWrapper): Boolean = true
}
