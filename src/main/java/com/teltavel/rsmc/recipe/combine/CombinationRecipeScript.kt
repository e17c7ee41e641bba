/*
 * Declares the script contract a combination recipe delegates to. Every method has a default of
 * null or no-op, so an implementation overrides only what it supports. Wrapped adapts an invocable
 * script: it calls the named function with arguments, expects a JSON string back, and parses it
 * into a RecipeResult. Wrapped leaves the ItemStack overload at its default, so only the wrapper
 * overload reaches the script.
 */
package com.teltavel.rsmc.recipe.combine

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface CombinationRecipeScript : BaseScript {
    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? = null

    fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? = null

    fun mapItemValues() {}

    fun getGuide(requirements: SkillRequirements): Guide? = null

    class Wrapped(private val script: InvocableScript) : CombinationRecipeScript {

        override fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? {
            // These keys are the argument names the script's getResult function receives.
            val args = mapOf(
                "active" to active,
                "passive" to passive,
                "player" to player
            )

            val function = "getResult"
            // A return value that yields no string is logged, and the recipe gets no result.
            val res = script.invoke(function, args).getPolyString() ?: return run {
                LOGGER.warn("Attempted to invoke $function from script; execution did not return a string")
                null
            }

            return try {
                // fromJson can return null, for example on empty input, hence the safe call before
                // reading result.
                RSMCPlugins.pluginManager.gson.fromJson(res, RecipeResult.Wrapped::class.java)?.result
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and turned into null, so a faulty script does not throw
                // into the caller.
                LOGGER.warn("Attempted to invoke $function from script; execution did not return a valid stringified object")
                LOGGER.warn(e.message)
                null
            }
        }

        override fun mapItemValues() {
            // The script's return value is ignored.
            script.invoke("mapItemValues", emptyMap<String, Any>())
        }
    }
}
