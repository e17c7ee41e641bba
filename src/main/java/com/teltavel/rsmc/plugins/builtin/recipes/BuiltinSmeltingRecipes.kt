/*
 * Builds the smelter's built-in recipe set: smelting times for ores, bars and gems, ore-to-bar
 * recipes, scrap reprocessing, molten glass, gem jewellery, and emptying potions into vials. All
 * registration runs inside the SmeltingRecipes.builtin block, where `this` is the builder. Each
 * bar, jewellery and misc recipe goes through addShapelessRecipe, which wraps a Shapeless script
 * and a skill requirement in an RSMCRecipe and registers it under a string key. The bar times are
 * set at the top of the block because the scrap loop later reads them back through
 * getProgressForItem.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanScrapProcessing
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import java.util.Collections

import kotlin.math.pow
import kotlin.math.sqrt

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * A BuiltinPlugin whose only work is setup; it keeps no state between calls.
 */
class BuiltinSmeltingRecipes : BuiltinPlugin {
    companion object {
        /**
         * Category strings handed to each recipe: SMELTING tags bar and glass recipes, and SCRAP
         * tags scrap reprocessing.
         */
        private const val SMELTING = "guide.smithing.category.smelting"
        private const val SCRAP = "guide.smithing.category.scrap"
    }

    override fun setup() {
        SmeltingRecipes.builtin {
            for (ore in ItemLibrary.Ore) {
                setProgress(ore.item, ore.smeltingTicks)
            }
            // Ebony ore is reached through ItemLibrary.ebonyOre rather than the Ore loop, so its
            // 200-tick time is set on its own.
            setProgress(ItemLibrary.ebonyOre.get(), 200)
            for (metal in ItemLibrary.Metal) {
                setProgress(metal.bar, 20)
            }
            for(gem in ItemLibrary.Gem) {
                setProgress(gem.gem, 20)
            }

            // The first bronze ingredient accepts either the copper ore or a second vanilla item,
            // and the tin ore is a separate slot.
            addBarRecipe(
                this,
                ItemLibrary.Metal.bronze,
                listOf(
                    Ingredient.items(listOf(ItemLibrary.Ore.copper.item, Items.f_151051_)),
                    Ingredient.item(ItemLibrary.Ore.tin.item),
                ),
            )

            // These ingredients are built once and reused across recipes; a repeated coal entry is
            // one more input slot, so steel lists two coal, mithril four, adamant six and rune
            // eight.
            val ironInput = Ingredient.items(listOf(ItemLibrary.Ore.iron.item, Items.f_151050_))
            val silverInput = Ingredient.item(ItemLibrary.Ore.silver.item)
            val coal = Ingredient.item(ItemLibrary.Ore.coal.item)
            val steelBar = Ingredient.item(ItemLibrary.Metal.steel.bar)

            // Iron is the only bar recipe passed a success rate other than the 1.0 default.
            addBarRecipe(this, ItemLibrary.Metal.iron, listOf(ironInput), successRate = 0.5)
            addBarRecipe(this, ItemLibrary.Crafting.silver, listOf(silverInput))
            addBarRecipe(
                this,
                ItemLibrary.Crafting.ebony,
                listOf(Ingredient.item(ItemLibrary.Crafting.gold.bar), Ingredient.item(ItemLibrary.ebonyOre.get())),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.steel,
                listOf(ironInput, coal, coal),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.white,
                listOf(steelBar, silverInput),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.black,
                listOf(steelBar, coal),
            )
            addBarRecipe(
                this,
                ItemLibrary.Crafting.gold,
                listOf(Ingredient.items(listOf(ItemLibrary.Ore.gold.item, Items.f_151053_))),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.mithril,
                listOf(Ingredient.item(ItemLibrary.Ore.mithril.item), coal, coal, coal, coal),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.adamant,
                listOf(Ingredient.item(ItemLibrary.Ore.adamant.item), coal, coal, coal, coal, coal, coal),
            )
            addBarRecipe(
                this,
                ItemLibrary.Metal.rune,
                listOf(Ingredient.item(ItemLibrary.Ore.rune.item), coal, coal, coal, coal, coal, coal, coal, coal),
            )
            // Dragon bars take nine entries of the same dragon ore ingredient, from a fixed-size
            // list.
            addBarRecipe(
                this,
                ItemLibrary.Metal.dragon,
                Collections.nCopies(9, Ingredient.item(ItemLibrary.Ore.dragon.item))
            )

            // Scrap smelts back into a bar in a quarter of the bar's smelting time
            for (metal in ItemLibrary.Metal) {
                set(
                    metal.scrap.registryName.toString(),
                    RSMCRecipe(
                        SkillRequirements().require(Skills.SMITHING, metal.level, metal.experience),
                        ArtisanScrapProcessing(
                            Ingredient.item(metal.scrap),
                            metal.bar,
                            getProgressForItem(metal.bar) / 4,
                            RecipeType.SMELTER,
                            SCRAP,
                        ),
                    ),
                )
            }

            // Sand bucket plus soda ash gives molten glass and a second stack, at crafting level 0
            // for 10 experience and 40 progress.
            addShapelessRecipe(
                this,
                SMELTING,
                SkillData(Skills.CRAFTING, 0, 10.0),
                listOf(Ingredient.item(ItemLibrary.bucketOfSand.get()), Ingredient.item(ItemLibrary.sodaAsh.get())),
                listOf(getStack(ItemLibrary.moltenGlass.get()), getStack(Items.f_42446_)),
                40,
            )

            // Every Crafting metal is paired with every Gem, and each pair yields four recipes
            // (ring, necklace, bracelet, amulet). Each passes an explicit recipeName built from
            // both material names, so the pairs get their own keys instead of sharing one taken
            // from the output item.
            for(metal in ItemLibrary.Crafting) {
                val bar = Ingredient.item(metal.bar)
                for(gem in ItemLibrary.Gem) {
                    val cutGem = Ingredient.item(gem.gem)
                    // The base level is the Euclidean length of the two levels, cut down to an
                    // int: gem 20 and metal 40 give sqrt(400 + 1600) ≈ 44.7, so 44. The four
                    // pieces then need 44, 46, 48 and 50.
                    val baseLevel = sqrt(gem.level.toDouble().pow(2) + metal.level.toDouble().pow(2)).toInt()
                    // The summed experience is scaled by 1.05, 1.1, 1.15 and 1.2 for the four
                    // pieces: metal 15 plus gem 50 gives 65, so a ring awards 68.25.
                    val baseExp = metal.experience + gem.experience
                    // All four pieces for one gem share a category named after that gem's
                    // material, whatever the metal.
                    val category = "material.rsmc.gem." + gem.materialName

                    addShapelessRecipe(
                        this,
                        category,
                        SkillData(Skills.CRAFTING, baseLevel, baseExp * 1.05),
                        listOf(Ingredient.tool(ItemLibrary.ringMould.get()), cutGem, bar),
                        listOf((ItemLibrary.ring.get() as ItemJewelry).getItem(metal, gem)),
                        recipeName = "ring_" + metal.materialName + "_" + gem.materialName
                    )
                    addShapelessRecipe(
                        this,
                        category,
                        SkillData(Skills.CRAFTING, baseLevel + 2, baseExp * 1.1),
                        listOf(Ingredient.tool(ItemLibrary.necklaceMould.get()), cutGem, bar),
                        listOf((ItemLibrary.necklace.get() as ItemJewelry).getItem(metal, gem)),
                        recipeName = "necklace_" + metal.materialName + "_" + gem.materialName
                    )
                    addShapelessRecipe(
                        this,
                        category,
                        SkillData(Skills.CRAFTING, baseLevel + 4, baseExp * 1.15),
                        listOf(Ingredient.tool(ItemLibrary.braceletMould.get()), cutGem, bar),
                        listOf((ItemLibrary.bracelet.get() as ItemJewelry).getItem(metal, gem)),
                        recipeName = "bracelet_" + metal.materialName + "_" + gem.materialName
                    )
                    addShapelessRecipe(
                        this,
                        category,
                        SkillData(Skills.CRAFTING, baseLevel + 6, baseExp * 1.2),
                        listOf(Ingredient.tool(ItemLibrary.amuletMould.get()), cutGem, bar),
                        listOf((ItemLibrary.unstrungAmulet.get() as ItemJewelry).getItem(metal, gem)),
                        recipeName = "amulet_" + metal.materialName + "_" + gem.materialName
                    )
                }
            }


            // Any potion in ItemLibrary.Potion.all fills the single input slot and turns into an
            // empty vial after 20 progress. The SkillData is given only the skill, and with no
            // recipeName the key comes from the vial's registry name.
            addShapelessRecipe(
                this,
                "guide.category.misc",
                SkillData(Skills.HERBLORE),
                listOf(Ingredient.items(ItemLibrary.Potion.all.map { x -> x.get()})),
                listOf(getStack(ItemLibrary.emptyVial.get())),
                20,
            )
        }
    }

    /**
     * Registers a bar recipe from a MetalItemKit, with the kit's smithing level and experience as
     * the requirement and one bar as the output. No progress value is passed.
     */
    private fun addBarRecipe(
        builder: SmeltingRecipes,
        kit: MetalItemKit,
        inputs: List<Ingredient>,
        successRate: Double = 1.0,
    ) {
        addShapelessRecipe(
            builder,
            SMELTING,
            SkillData(Skills.SMITHING, kit.level, kit.experience),
            inputs,
            listOf(getStack(kit.bar)),
            successRate = successRate,
        )
    }

    /**
     * Same body as the MetalItemKit overload, but for CraftingItemKit bars such as silver, gold
     * and ebony.
     */
    private fun addBarRecipe(
        builder: SmeltingRecipes,
        kit: CraftingItemKit,
        inputs: List<Ingredient>,
        successRate: Double = 1.0,
    ) {
        addShapelessRecipe(
            builder,
            SMELTING,
            SkillData(Skills.SMITHING, kit.level, kit.experience),
            inputs,
            listOf(getStack(kit.bar)),
            successRate = successRate,
        )
    }

    /**
     * Shared registration path: it turns a skill requirement, inputs and outputs into a
     * smelter-type Shapeless recipe under the given category. A null progress or successRate is
     * passed straight through to Shapeless.
     */
    private fun addShapelessRecipe(
        builder: SmeltingRecipes,
        category: String,
        requirement: SkillData,
        input: List<Ingredient>,
        output: List<ItemStack>,
        progress: Int? = null,
        successRate: Double? = null,
        recipeName: String? = null
    ) {
        // Without recipeName the key comes from the first output stack's item registry name via
        // m_41720_. An empty output list then throws NoSuchElementException, and two recipes with
        // the same first output get the same key.
        val key = recipeName ?: output.first().m_41720_().registryName.toString()
        builder.addRecipe(
            key,
            RSMCRecipe(
                SkillRequirements().require(requirement),
                Shapeless(
                    input, null, output, progress, successRate, RecipeType.SMELTER, true, category,
                ),
            ),
        )
    }
}
