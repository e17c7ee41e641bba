/*
 * Declares the hooks a recipe may implement, each defaulting to no result or no action, plus an
 * adapter that forwards some of them to an invocable script. The adapter passes named arguments
 * and expects the script to return a JSON string. It decodes that string with the plugin manager's
 * Gson. A non-string return or malformed JSON yields null after a warning.
 */
package com.teltavel.rsmc.recipe

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.getArgs
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

interface RecipeScript : BaseScript {
    /**
     * The defaults let an implementation override only the overloads it supports, and
     * RecipeManager treats null as no match.
     */
    fun getResult(player: Player, container: Container): RecipeResult? = null
    fun getResult(player: EntityWrapper, items: List<ItemWrapper>): RecipeResult? = null
    fun getResult(player: Player, inv: InventoryManager): RecipeResult? = null
    fun mapItemValues() {}
    fun getGuide(requirements: SkillRequirements): Guide? = null

    /**
     * Only mapItemValues and the wrapped-entity getResult reach the script. The Container,
     * InventoryManager and guide hooks keep their null defaults.
     */
    class Wrapped(private val script: InvocableScript) : RecipeScript {

        override fun mapItemValues() {
            // The call gets no named arguments, and whatever the script returns is discarded.
            script.invoke("mapValues", getArgs(emptyMap()))
        }

        override fun getResult(player: EntityWrapper, items: List<ItemWrapper>): RecipeResult? {
            val args = getArgs(
                mapOf("player" to player, "items" to items)
            )
            // A non-string return becomes null here and is logged below rather than thrown.
            val stringified = script.invoke("getResult", args).getPolyString()
            val wrapped = if (stringified == null) {
                LOGGER.warn("Attempted to invoke getResult from script; execution did not return a string")
                null
            } else {
                try {
                    // Only JsonSyntaxException is caught, so any other exception from parsing
                    // still propagates to the caller.
                    RSMCPlugins.pluginManager.gson.fromJson(stringified, RecipeResult.Wrapped::class.java)
                } catch (e: JsonSyntaxException) {
                    LOGGER.warn("Attempted to invoke getResult from script; execution did not return a valid stringified object")
                    LOGGER.warn(e.message)
                    null
                }
            }
            return wrapped?.result
        }
    }
}
