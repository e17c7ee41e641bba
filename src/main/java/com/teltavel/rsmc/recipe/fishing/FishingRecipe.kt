package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

/**
 * One catch: fished with [tool] from [source] in [biomes], chosen by [weight] (plus [weightBonus]),
 * shown as [display] and giving [drop].
 */
class FishingRecipe(
    val weight: Float,
    val weightBonus: Float,
    val tool: Item,
    val source: Block,
    val biomes: FishingBiomeGroup,
    val display: ItemStack,
    val requirements: SkillRequirements,
    val drop: Drop,
) : PluginObject {
    /**
     * Changes the weight or requirements of an existing catch.
     */
    class Def(val weight: Float?, val weightBonus: Float?, val skills: Map<String, MapSkillDef>?) : PluginDef<FishingRecipe> {
        override fun process(name: String, parent: FishingRecipe?, manager: PluginManager) {
            // A name without a parent is ignored, so this can't create a catch.
            parent ?: return
            // Unset weights and skills keep the parent's values, and tool, source, biomes, display
            // and drop always do. The entry under name is replaced.
            FishingRecipes[name] = FishingRecipe(
                weight ?: parent.weight, weightBonus ?: parent.weightBonus, parent.tool, parent.source,
                parent.biomes, parent.display, skills?.resolve() ?: parent.requirements, parent.drop
            )
        }
    }
}
