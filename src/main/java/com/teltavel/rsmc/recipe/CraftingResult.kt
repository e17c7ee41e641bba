package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.skill.SkillRequirements

/**
 * A matched recipe's result with the requirements that grant its experience.
 */
data class CraftingResult(val requirements: SkillRequirements, val recipeResult: RecipeResult)
