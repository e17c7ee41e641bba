/*
 * Defines a combination recipe that pairs skill requirements with a main script, which computes
 * the result for an active and a passive item, plus optional secondary scripts that gate access.
 * The guide is built once from the main script when the recipe is constructed, and it is added and
 * removed together with the recipe. Def turns a parsed definition into a recipe: each field comes
 * from the definition, otherwise from the parent recipe, otherwise from a default. The built
 * recipe is stored in CombinationRecipes under the given name.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.SecondaryRecipeScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CombinationRecipe(
    val requirements: SkillRequirements,
    val mainScript: CombinationRecipeScript,
    val scripts: List<SecondaryRecipeScript> = emptyList(),
) : PluginObject {
    /**
     * Built once, so onAdded and onRemoved pass the same instance; it is null when the main script
     * offers no guide.
     */
    private val guide: Guide? = mainScript.getGuide(requirements)

    override fun onAdded() {
        addGuide(guide)
    }

    override fun onRemoved() {
        removeGuide(guide)
    }

    /**
     * Every secondary script must allow the player; with no secondary scripts, all() on an empty
     * list gives true, so access is granted.
     */
    fun canAccess(player: EntityWrapper): Boolean {
        return scripts.all { it.canAccess(player) }
    }

    fun getResult(active: ItemStack, passive: ItemStack, player: Player): RecipeResult? {
        return mainScript.getResult(active, passive, player)
    }

    fun getResult(active: ItemWrapper, passive: ItemWrapper, player: EntityWrapper): RecipeResult? {
        return mainScript.getResult(active, passive, player)
    }

    fun mapItemValues() {
        mainScript.mapItemValues()
    }

    /**
     * An empty secondary list is written as null, so when processed with a parent, the parent's
     * scripts are inherited rather than cleared.
     */
    override fun toDef(): PluginDef<*>? {
        return Def(
            requirements.toMapSkillDef(),
            mainScript.toDef(),
            scripts.map { it.toDef() }.takeIf { it.isNotEmpty() }
        )
    }

    class Def(
        val skills: Map<String, MapSkillDef>?,
        val mainScript: ScriptDef?,
        val scripts: List<ScriptDef>?,
    ) : PluginDef<CombinationRecipe> {
        override fun process(name: String, parent: CombinationRecipe?, manager: PluginManager) {
            // A recipe needs a main script: if neither this definition nor the parent supplies
            // one, process returns without registering anything.
            val mainScript = this.mainScript?.let { manager.resolve(it, CombinationRecipeScript::class) }
                ?: parent?.mainScript
                ?: return

            // Requirements fall back to the parent's, then to a default SkillRequirements().
            val skills = this.skills?.resolve()
                ?: parent?.requirements
                ?: SkillRequirements()

            val scripts = this.scripts
                ?.let { manager.resolve(it, SecondaryRecipeScript::class) }
                ?: parent?.scripts
                ?: emptyList()

            CombinationRecipes.set(name, CombinationRecipe(skills, mainScript, scripts))
        }
    }
}
