/*
 * Registers the built-in anvil recipe set when the plugin's setup runs. It sets per-item smithing
 * progress values, then adds per-metal repair and shaped smithing recipes, trim recipes for
 * metals, gems and leathers, an untrimming recipe, a Barrows repair recipe and a shapeless
 * godsword-blade recipe. All registration happens inside one AnvilRecipes.builtin block. The
 * private AnvilRecipes extension helpers below turn the short arguments into RSMCRecipe objects.
 * Within a metal, the shaped recipes share one character map: 'i' is the bar, 's' is
 * Items.f_42398_ and 'l' is the metal's links.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.scripts.Repair
import com.teltavel.rsmc.recipe.artisan.scripts.Shaped
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilTrimming
import com.teltavel.rsmc.recipe.smithing.scripts.AnvilUntrimming
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Plugin entry point whose only work is the recipe registration done in setup.
 */
class BuiltinAnvilRecipes : BuiltinPlugin {
    override fun setup() {
        AnvilRecipes.builtin {
            // Progress values are set before any recipe is added, for the raw materials the anvil
            // works on.
            setProgress(Items.f_42398_, 1)
            setProgress(ItemLibrary.arrowShaft.get(), 1)
            setProgress(ItemLibrary.Crafting.silver.bar, 3)
            setProgress(ItemLibrary.Crafting.gold.bar, 6)

            // zip pairs the metals in order with these nine numbers and stops at the shorter of
            // the two, so only metals that get a partner receive progress from this loop.
            for ((kit, hit) in ItemLibrary.Metal.zip(listOf(1, 2, 3, 4, 4, 5, 6, 7, 8))) {
                setProgress(kit.bar, hit)
                // Links take half the bar's progress, rounded down by integer division and raised
                // to at least 1: a value of 1 gives 0 and becomes 1, 5 gives 2, and 8 gives 4.
                setProgress(kit.links, (hit / 2).coerceAtLeast(1))
            }

            setProgress(ItemLibrary.ancientBar.get(), 10)
            setProgress(ItemLibrary.godswordShard.get(), 15)

            for (kit in ItemLibrary.Metal) {
                // The category string groups every recipe of this metal under one translation key.
                val category = "material.rsmc.metal.${kit.materialName}"
                val level = kit.level
                // This is experience per bar, not per recipe; easyShaped multiplies it again by
                // the bar count of each pattern.
                val exp = kit.experience * 2

                val bar = Ingredient.item(kit.bar)
                // The same map is reused by every shaped recipe of this metal, so a pattern may
                // only use the characters 'i', 's', 'l' and space.
                val map = mapOf('i' to bar, 's' to Ingredient.item(Items.f_42398_), 'l' to Ingredient.item(kit.links))
                // One repair recipe per metal accepts any of the kit's repairables, uses a bar as
                // the resource and passes the metal's scrap as the optional third ingredient.
                addRepairRecipe(
                    category,
                    kit.materialName,
                    SkillData(Skills.SMITHING, level, exp),
                    Ingredient.items(kit.repairables.toList()),
                    bar,
                    Ingredient.item(kit.scrap),
                )

                // The fifth argument is added to the metal's level. A dagger needs the metal level
                // plus 0, and a chestplate needs the metal level plus 19.
                easyShaped(category, level, exp, map, 0, arrayOf("i"), kit.arrowhead.stack(4))
                easyShaped(category, level, exp, map, 0, arrayOf("i", "s"), kit.dagger.stack)
                easyShaped(category, level, exp, map, 1, arrayOf("i", "s", "s"), kit.spade.stack)
                easyShaped(category, level, exp, map, 1, arrayOf("  i", " s ", "s  "), kit.mace.stack)
                easyShaped(category, level, exp, map, 2, arrayOf("ii"), kit.unfinishedBolt.stack(8))
                easyShaped(category, level, exp, map, 2, arrayOf(" i", "i "), kit.throwingKnife.stack(8))
                easyShaped(category, level, exp, map, 2, arrayOf("i", "i"), kit.dartTip.stack(16))
                easyShaped(category, level, exp, map, 3, arrayOf("ii", " s", " s"), kit.hoe.stack)
                easyShaped(category, level, exp, map, 3, arrayOf("i", "i", "s"), kit.sword.stack)
                easyShaped(category, level, exp, map, 4, arrayOf(" i", "i ", "s "), kit.scimitar.stack)
                easyShaped(category, level, exp, map, 5, arrayOf("i i"), kit.gauntlets.stack)
                easyShaped(category, level, exp, map, 6, arrayOf("iii"), kit.limbs.stack)
                easyShaped(category, level, exp, map, 6, arrayOf("i  ", " i ", "  i"), kit.defender.stack)
                easyShaped(category, level, exp, map, 7, arrayOf("i", "i", "i"), kit.nails.stack(45))
                easyShaped(category, level, exp, map, 7, arrayOf("iii", " s ", " s "), kit.pickaxe.stack)
                easyShaped(category, level, exp, map, 8, arrayOf("ii", "is", " s"), kit.hatchet.stack)
                easyShaped(category, level, exp, map, 9, arrayOf(" i ", "isi", " s "), kit.hammer.stack)
                easyShaped(category, level, exp, map, 9, arrayOf(" i ", "iii"), kit.javelinHead.stack(16))
                easyShaped(category, level, exp, map, 10, arrayOf("iii", " i "), kit.claw.stack)
                easyShaped(category, level, exp, map, 10, arrayOf("i i", "i i"), kit.boots.stack)
                // An explicit multiplier of 2 overrides the four 'i' cells that would otherwise be
                // counted, so links give twice the per-bar experience, not four times.
                easyShaped(category, level, exp, map, 11, arrayOf("ii", "ii"), kit.links.stack(4), 2)
                easyShaped(category, level, exp, map, 12, arrayOf("i i", "isi", " s "), kit.battleaxe.stack)
                easyShaped(category, level, exp, map, 12, arrayOf("iii", "i i"), kit.helmet.stack)
                easyShaped(category, level, exp, map, 13, arrayOf("ii", "ii", "i "), kit.shield.stack)
                easyShaped(category, level, exp, map, 14, arrayOf("i i", "iii"), kit.burner.stack)
                easyShaped(category, level, exp, map, 14, arrayOf("iii", " i ", " i "), kit.statuette.stack)
                easyShaped(category, level, exp, map, 15, arrayOf("iii", "isi", " s "), kit.warhammer.stack)
                easyShaped(category, level, exp, map, 15, arrayOf("iii", "iii"), kit.fullHelmet.stack)
                easyShaped(category, level, exp, map, 16, arrayOf("ii", "ii", "ii"), kit.platecape.stack)
                easyShaped(category, level, exp, map, 16, arrayOf(" ii", "iii", "si "), kit.greatsword.stack)
                easyShaped(category, level, exp, map, 17, arrayOf("iii", "i i", "i i"), kit.platelegs.stack)
                easyShaped(category, level, exp, map, 17, arrayOf(" i ", "iii", "iii"), kit.plateskirt.stack)
                // This pattern has no 'i' cells, so without the multiplier of 4 the counted
                // multiplier would be 0 and the recipe would give no experience.
                easyShaped(category, level, exp, map, 18, arrayOf("l l", "lll", "lll"), kit.chainmail.stack, 4)
                easyShaped(category, level, exp, map, 18, arrayOf("iii", "i i", "iii"), kit.range.stack)
                easyShaped(category, level, exp, map, 19, arrayOf("i i", "iii", "iii"), kit.chestplate.stack)

                // Trimming with a bar needs Crafting at the metal's level and gives zero
                // experience.
                addTrimRecipe(kit.bar, kit.color, kit.level)
            }

            // Gems and leathers get only trim recipes, built from their own color and level.
            for (kit in ItemLibrary.Gem) {
                addTrimRecipe(kit.gem, kit.color, kit.level)
            }

            for (kit in ItemLibrary.Leather) {
                addTrimRecipe(kit.leather, kit.color, kit.level)
            }

            set("untrimming", RSMCRecipe(SkillRequirements.empty, AnvilUntrimming(5, null)))

            // Barrows gear is repaired by one shared recipe, not one per metal.
            addBarrowsRepairRecipes()
            val shard = Ingredient.item(ItemLibrary.godswordShard.get())
            // Three shards make one godsword blade at Smithing 80 for 200 experience. The recipe
            // name comes from the blade's registry name.
            addShapelessRecipe(
                "guide.category.misc",
                listOf(shard, shard, shard),
                listOf(ItemLibrary.godswordBlade.get().stack),
                SkillData(Skills.SMITHING, 80, 200.0),
                mapValues = false,
            )
        }
    }

    /**
     * Builds one shaped anvil recipe from a metal's base level and per-bar experience. The level
     * is level + levelOffset, and the experience is exp times either the given multiplier or the
     * number of 'i' cells across all rows. For example, the hatchet rows "ii", "is", " s" hold
     * three 'i', so a metal with experience E gives 2E × 3.
     */
    private fun AnvilRecipes.easyShaped(
        category: String,
        level: Int,
        exp: Double,
        map: Map<Char, Ingredient>,
        levelOffset: Int,
        rows: Array<String>,
        output: ItemStack,
        multiplier: Int? = null
    ) {
        // Experience scales with the number of bars in the pattern unless a multiplier is given
        val mult = multiplier ?: rows.joinToString("").count { it == 'i' }
        // No name is passed, so addShapedRecipe names the recipe after the output item's registry
        // name. Two patterns with the same output item would therefore share a name.
        addShapedRecipe(
            category,
            SkillData(Skills.SMITHING, level + levelOffset, exp * mult),
            rows,
            listOf(output),
            map = map
        )
    }

    /**
     * Merges the items of every Barrows set and the Barrows tools into one ingredient. Any of them
     * can be repaired with an ancient bar at Smithing 70 for 15 experience, with no scrap
     * ingredient.
     */
    private fun AnvilRecipes.addBarrowsRepairRecipes() {
        val data = SkillData(Skills.SMITHING, 70, 15.0)
        val barrowsItems = ItemLibrary.Barrows.flatMap { it.items.toList() }
        val ingredient = Ingredient.items(barrowsItems + ItemLibrary.barrowsTools.items)
        addRepairRecipe(
            "material.rsmc.metal.barrows",
            "barrows",
            data,
            ingredient,
            Ingredient.item(ItemLibrary.ancientBar.get()),
        )
    }

    /**
     * Names the recipe after the trim item's registry name plus "_trim". Because the item is part
     * of the key, each trim item gets its own recipe.
     */
    private fun AnvilRecipes.addTrimRecipe(trimItem: Item, color: Int, level: Int) {
        this.addRecipe(trimItem.registryName.toString() + "_trim",
            RSMCRecipe(
                SkillRequirements().require(Skills.CRAFTING, level, 0.0),
                AnvilTrimming(Ingredient.item(trimItem), color, null, 1.0),
                emptyList()
            ))
    }

    @Suppress("SameParameterValue")
    private fun AnvilRecipes.addShapedRecipe(
        category: String,
        requirement: SkillData,
        rows: Array<String>,
        outputs: List<ItemStack>,
        map: Map<Char, Ingredient>,
        progress: Int? = null,
        successRate: Double? = null,
        mapValues: Boolean = true,
        name: String? = null,
    ) {
        // Without an explicit name, the key is the registry name of the first output's item.
        // first() throws NoSuchElementException if outputs is empty.
        val recipeName = name ?: (outputs.first().m_41720_().registryName.toString())
        this.addRecipe(recipeName,
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shaped(
                    map,
                    rows,
                    null,
                    outputs,
                    progress,
                    successRate,
                    RecipeType.ANVIL,
                    mapValues,
                    category
                ),
                emptyList()
            )
        )
    }

    private fun AnvilRecipes.addRepairRecipe(
        category: String,
        materialName: String,
        requirement: SkillData,
        item: Ingredient,
        resource: Ingredient,
        scrap: Ingredient? = null,
    ) {
        // The key is built from materialName, so the per-metal recipes and the Barrows recipe each
        // get a distinct "_repair" key as long as the material names differ.
        this.set("${materialName}_repair",
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Repair(
                    item,
                    resource,
                    scrap,
                    RecipeType.ANVIL,
                    1.0,
                    category,
                )
            )
        )
    }

    @Suppress("SameParameterValue")
    private fun AnvilRecipes.addShapelessRecipe(
        category: String,
        input: List<Ingredient>,
        output: List<ItemStack>,
        requirement: SkillData,
        progress: Int? = null,
        successRate: Double? = null,
        mapValues: Boolean = true,
        name: String? = null,
    ) {
        // The naming follows the same rule as addShapedRecipe: an explicit name wins, otherwise
        // the first output's registry name is used, and an empty output list throws.
        val recipeName = name ?: (output.first().m_41720_().registryName.toString())
        this.addRecipe(recipeName,
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shapeless(
                    input,
                    null,
                    output,
                    progress,
                    successRate,
                    RecipeType.ANVIL,
                    mapValues,
                    category,
                ),
                emptyList()
            )
        )
    }
}
