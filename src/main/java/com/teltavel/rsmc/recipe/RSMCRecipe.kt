/*
 * Defines a recipe as skill requirements, a main script that computes results, and optional
 * secondary scripts that decide access. Loaded definitions build the recipe in process, where
 * missing fields are filled from a parent recipe or from defaults. The recipe is then registered
 * under its name with the manager that the definition kind selects. The plugin lifecycle hooks add
 * and remove a guide that is built once, when the recipe is constructed.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.addGuide
import com.teltavel.rsmc.plugins.api.removeGuide
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.scripts.toMapSkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

class RSMCRecipe(
    val requirements: SkillRequirements,
    val mainScript: RecipeScript,
    val scripts: List<SecondaryRecipeScript> = emptyList(),
): PluginObject {

    /**
     * Built once from the main script and the requirements, so the same object is passed to both
     * addGuide and removeGuide.
     */
    private val guide = mainScript.getGuide(requirements)

    override fun onAdded() {
        addGuide(guide)
    }

    override fun onRemoved() {
        removeGuide(guide)
    }

    fun canAccess(player: EntityWrapper): Boolean {
        // Every secondary script must allow the player; when there are no secondary scripts,
        // access is granted.
        return scripts.all { it.canAccess(player) }
    }

    fun getResult(player: Player, container: Container): RecipeResult? {
        return mainScript.getResult(player, container)
    }

    fun getResult(player: EntityWrapper, items: List<ItemWrapper>): RecipeResult? {
        return mainScript.getResult(player, items)
    }

    fun getResult(player: Player, inv: InventoryManager): RecipeResult? {
        return mainScript.getResult(player, inv)
    }

    fun mapItemValues() {
        mainScript.mapItemValues()
    }

    /**
     * Always written as an ArtisanDef; an empty scripts list becomes null, which process reads
     * back as the parent's scripts or as an empty list.
     */
    override fun toDef(): ArtisanDef {
        return ArtisanDef(
            skills = requirements.toMapSkillDef(),
            mainScript = mainScript.toDef(),
            scripts = if (scripts.isEmpty())
                null
            else
                scripts.map { s -> s.toDef() }
        )
    }

    private sealed interface Def : PluginDef<RSMCRecipe> {
        val skills: Map<String, MapSkillDef>?
        val mainScript: ScriptDef?
        val scripts: List<ScriptDef>?

        val target: RecipeManager

        override fun process(name: String, parent: RSMCRecipe?, manager: PluginManager) {
            // If neither this definition nor a parent supplies a main script, nothing is
            // registered.
            val script = mainScript?.let { manager.resolve<RecipeScript>(it) } ?: parent?.mainScript ?: return
            // Requirements fall back to the parent's, and then to a default SkillRequirements.
            val requirements = skills?.resolve()
                ?: parent?.requirements
                ?: SkillRequirements()
            val scripts = scripts?.let { manager.resolve<SecondaryRecipeScript>(it) } ?: parent?.scripts ?: emptyList()
            target.set(name, RSMCRecipe(requirements, script, scripts))
        }
    }

    /**
     * The three definition kinds differ only in which recipe manager receives the built recipe.
     */
    class ArtisanDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = ArtisanRecipes
    }

    class AnvilDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = AnvilRecipes
    }

    class SmeltingDef(
        override val skills: Map<String, MapSkillDef>?,
        override val mainScript: ScriptDef?,
        override val scripts: List<ScriptDef>?
    ) : Def {
        override val target get() = SmeltingRecipes
    }



}
