/*
 * Registers the built-in combination recipes, where one ingredient is applied to another to
 * produce items, in a single pass when the plugin is set up. setup builds the potion and notepaper
 * recipes, then walks the metal, gem, wood, rune, leather and god kit collections in ItemLibrary
 * and derives each recipe's level, experience and output count from the kit's numbers. Every
 * recipe goes through addFeatherRecipe, addBasicRecipe or addScrapRecipe, which wrap it in a
 * CombinationRecipe keyed by a name string. That key is an explicit recipe name or the registry
 * name of an output or scrap item.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getRequiredResources
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.NotepaperCombination
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Built-in plugin whose only real work happens in setup. It keeps no state besides the companion
 * constants.
 */
class BuiltinCombinationRecipes : BuiltinPlugin {
    companion object {
        /**
         * Category strings that BasicCombination and ItemScrapping receive, so that related
         * recipes are grouped together.
         */
        private const val CROSSBOWS = "guide.fletching.category.crossbows"
        private const val THROWN = "guide.fletching.category.thrown"
        private const val GEMS = "guide.magic.category.gems"
        private const val STAVES = "guide.crafting.category.staves"
        private const val MISC = "guide.category.misc"

        /**
         * Direct category for arrow recipes; feather recipes instead build their category from the
         * prefix in addFeatherRecipe.
         */
        private const val AMMUNITION = "guide.fletching.category.ammunition"

        /**
         * Reads a plugin setting on each access and falls back to 10 when RSMCPlugins.getInt
         * returns null.
         */
        val unitsPerResource: Int get() = RSMCPlugins.getInt("recipe.scrap.unitsPerResource") ?: 10
        private const val SCRAP = "guide.crafting.category.scrap"
    }

    /**
     * Every recipe is created inside the builtin block, so all registration depends on ItemLibrary
     * entries already being available through get().
     */
    override fun setup() {
        CombinationRecipes.builtin {
            // Names the block's receiver so the private helpers, which are members of this class,
            // can be handed the registry explicitly.
            val combinationRecipes = this

            // Potions need Herblore at level 0, so the skill is attached to the recipe but no
            // level gates it.
            combinationRecipes.set(
                "potion",
                CombinationRecipe(
                    SkillRequirements().require(Skills.HERBLORE, 0),
                    PotionCombination(),
                )
            )
            // Notepaper has no skill requirement at all.
            combinationRecipes.set("notepaper", CombinationRecipe(
                SkillRequirements.empty,
                NotepaperCombination(),
            ))

            // FLETCHING
            val crossbowStock = Ingredient.item(ItemLibrary.crossbowStock.get())
            val bowstring = Ingredient.item(ItemLibrary.bowstring.get())
            val javelinShaft = Ingredient.item(ItemLibrary.javelinShaft.get())
            val headlessArrow = Ingredient.item(ItemLibrary.headlessArrow.get())

            // Feathers on an arrow shaft give 8 headless arrows at Fletching 0 for 1.0 experience.
            // Those headless arrows are the target of each metal kit's arrow recipe below.
            val arrowShaftRequirement = SkillData(Skills.FLETCHING, 0, 1.0)
            addFeatherRecipe(
                combinationRecipes,
                arrowShaftRequirement,
                "ammunition",
                Ingredient.item(ItemLibrary.arrowShaft.get()),
                getStack(ItemLibrary.headlessArrow.get()),
                8,
            )

            // The chisel ingredient is reused by the gem and god sword recipes; addScrapRecipe
            // builds its own chisel ingredient.
            val chisel = Ingredient.tool(ItemLibrary.chisel.get())
            ItemLibrary.Metal.forEach { kit ->
                val items = (kit.toolSet.items + kit.weapons + kit.armorItems + kit.crossbow.strung + kit.defender)
                addScrapRecipe(combinationRecipes, items, kit.scrap)

                // The crossbow is made in two steps. Limbs plus stock give the unstrung crossbow,
                // and a bowstring on that gives the strung one. Both steps need kit level + 3, so
                // a level 10 kit needs Fletching 13.
                val unstrung = kit.crossbow.unstrung
                addBasicRecipe(
                    combinationRecipes,
                    CROSSBOWS,
                    Ingredient.item(kit.limbs),
                    crossbowStock,
                    getStack(unstrung),
                    SkillData(Skills.FLETCHING, kit.level + 3, kit.experience)
                )

                addBasicRecipe(
                    combinationRecipes,
                    CROSSBOWS,
                    bowstring,
                    Ingredient.item(unstrung),
                    getStack(kit.crossbow.strung),
                    SkillData(Skills.FLETCHING, kit.level + 3, kit.experience)
                )

                // Arrowheads on headless arrows give 8 arrows at the kit's own level for a tenth
                // of its experience.
                addBasicRecipe(
                    combinationRecipes,
                    AMMUNITION,
                    Ingredient.item(kit.arrowhead),
                    headlessArrow,
                    getStack(kit.arrow),
                    SkillData(Skills.FLETCHING, kit.level, (kit.experience / 10)),
                    craftCount = 8,
                )

                // Bolts and darts share one requirement. For a level 10 kit with experience 50
                // that is Fletching 12 and 50/10 + 1.0 = 6.0 experience per craft.
                val boltAndDartRequirement = SkillData(Skills.FLETCHING, kit.level + 2, (kit.experience / 10) + 1.0)
                addFeatherRecipe(
                    combinationRecipes,
                    boltAndDartRequirement,
                    "ammunition",
                    Ingredient.item(kit.unfinishedBolt),
                    getStack(kit.bolt),
                    8,
                )
                addFeatherRecipe(
                    combinationRecipes,
                    boltAndDartRequirement,
                    "thrown",
                    Ingredient.item(kit.dartTip),
                    getStack(kit.dart),
                    8,
                )

                // Javelins need kit level + 6 and give experience * 2 / 5, so experience 50 yields
                // 20, and each craft makes 8.
                addBasicRecipe(
                    combinationRecipes,
                    THROWN,
                    Ingredient.item(kit.javelinHead),
                    javelinShaft,
                    getStack(kit.javelin),
                    SkillData(Skills.FLETCHING, kit.level + 6, kit.experience * 2 / 5),
                    craftCount = 8,
                )
            }

            // GEMS
            val wool = Ingredient.item(ItemLibrary.ballOfWool.get())
            val runeEssence = Ingredient.item(ItemLibrary.runeEssence.get())
            // Stringing an amulet costs Crafting 0 and gives 4.0 experience, whatever the gem or
            // metal.
            val requirement = SkillData(Skills.CRAFTING, 0, 4.0)
            ItemLibrary.Gem.forEach { kit ->
                addScrapRecipe(combinationRecipes, kit.armorItems, kit.scrap)

                val materialName = kit.materialName
                // Gem recipes take a category built from the material name rather than a fixed
                // constant.
                val category = "material.rsmc.gem.$materialName"
                // One amulet-stringing recipe is made for each crafting material with this gem.
                // The explicit recipeName joins both material names, so every pair gets its own
                // key instead of one taken from the output's registry name.
                ItemLibrary.Crafting.forEach { material ->
                    addBasicRecipe(
                        combinationRecipes,
                        category,
                        wool,
                        Ingredient.stack((ItemLibrary.unstrungAmulet.get() as ItemJewelry).getItem(material, kit)),
                        (ItemLibrary.amulet.get() as ItemJewelry).getItem(material, kit),
                        requirement,
                        progress = 10,
                        recipeName = "amulet_${material.materialName}_$materialName"
                    )
                }


                val gem = Ingredient.item(kit.gem)
                // The uncut gem and the cut gem use the same level and experience. Their outputs
                // differ (gem versus 4 gemscale), so their derived names differ as well.
                addBasicRecipe(
                    combinationRecipes,
                    category,
                    chisel,
                    Ingredient.item(kit.uncut),
                    listOf(getStack(kit.gem)),
                    SkillData(Skills.CRAFTING, kit.level, kit.experience),
                    progress = 20,
                )

                addBasicRecipe(
                    combinationRecipes,
                    category,
                    chisel,
                    gem,
                    listOf(stack(kit.gemscale, 4)),
                    SkillData(Skills.CRAFTING, kit.level, kit.experience),
                    progress = 20,
                )

                // Rune essence with a cut gem gives the slayer gem, gated by Magic rather than
                // Crafting.
                addBasicRecipe(
                    combinationRecipes,
                    GEMS,
                    runeEssence,
                    gem,
                    getStack(kit.slayerGem),
                    SkillData(Skills.MAGIC, kit.level, kit.experience),
                    progress = 20,
                )
            }

            // KNIFE
            val knife = Ingredient.tool(ItemLibrary.knife.get())
            // The common wood kit only gets an arrow shaft recipe that accepts any of
            // ItemLibrary.commonLogs. The shaft count is ((level / 15) + 1) * 4 with integer
            // division, so level 1 gives 4 and level 30 gives 12.
            with(ItemLibrary.Wood.common) {
                val category = "material.rsmc.wood.$materialName"
                addBasicRecipe(
                    combinationRecipes,
                    category,
                    knife,
                    Ingredient.items(ItemLibrary.commonLogs),
                    listOf(stack(ItemLibrary.arrowShaft.get(), ((level / 15) + 1) * 4)),
                    SkillData(Skills.FLETCHING, level, experience * 0.5),
                    progress = 10,
                    recipeName = "arrowShaft_${materialName}"
                )

            }
            // Common wood is filtered out here because it was handled just above. Only the other
            // wood kits get bow and staff recipes.
            ItemLibrary.Wood.filter { it != ItemLibrary.Wood.common }.forEach { kit ->
                val category = "material.rsmc.wood.${kit.materialName}"
                addBasicRecipe(
                    combinationRecipes,
                    category,
                    knife,
                    Ingredient.items(kit.logLike),
                    listOf(stack(ItemLibrary.arrowShaft.get(), ((kit.level / 15) + 1) * 4)),
                    SkillData(Skills.FLETCHING, kit.level, kit.experience * 0.5),
                    progress = 10,
                    recipeName = "arrowShaft_${kit.materialName}"
                )

                // Stringing a shortbow needs kit level + 5 and stringing a longbow needs kit level
                // + 10. Both give three times the kit's experience.
                addBasicRecipe(
                    combinationRecipes,
                    category,
                    bowstring,
                    Ingredient.item(kit.shortbow.unstrung),
                    getStack(kit.shortbow.strung),
                    SkillData(Skills.FLETCHING, kit.level + 5, kit.experience * 3.0),
                )

                addBasicRecipe(
                    combinationRecipes,
                    category,
                    bowstring,
                    Ingredient.item(kit.longbow.unstrung),
                    getStack(kit.longbow.strung),
                    SkillData(Skills.FLETCHING, kit.level + 10, kit.experience * 3.0),
                )

                // The plain staff for this wood is the target for every rune's orb below.
                val staff = ItemLibrary.staff.get().getItem(kit)

                // Each rune orb on this wood's staff gives an elemental staff. The level is
                // kit.usageLevel + 7 + 2 + rune.usageLevel, so usage levels 20 and 5 need Crafting
                // 34. Experience is kit.experience plus five times the rune's exp.
                ItemLibrary.Rune.forEach { rune ->
                    addBasicRecipe(
                        combinationRecipes,
                        STAVES,
                        Ingredient.item(rune.orb),
                        Ingredient.stack(staff),
                        ItemLibrary.elementalStaff.get().getItem(kit, rune),
                        SkillData(Skills.CRAFTING, kit.usageLevel + 7 + 2 + rune.usageLevel, kit.experience + rune.exp * 5.0),
                        progress = 60,
                        recipeName = "elementalStaff_${kit.materialName}_${rune.materialName}"
                    )
                }
            }

            // LEATHER
            ItemLibrary.Leather.forEach { kit ->
                addScrapRecipe(combinationRecipes, kit.armorItems, kit.scrap)
                // Cutting a hide with a knife gives leather at the kit's level for 0.8 of its
                // experience. Leather armour scrapping is registered just before it.
                addBasicRecipe(
                    combinationRecipes,
                    "material.rsmc.leather.${kit.materialName}",
                    knife,
                    Ingredient.item(kit.hide),
                    listOf(getStack(kit.leather)),
                    SkillData(Skills.CRAFTING, kit.level, kit.experience * 0.8),
                    progress = 20,
                )
            }

            // GOD WARS
            val blade = ItemLibrary.godswordBlade.get()
            // God sword assembly and splitting have no level and give no experience.
            val godSwordRequirement = SkillData(Skills.CRAFTING, 0, 0.0)
            // mapNotNull skips gods that have no godWars data, so only those with it get sword
            // recipes.
            ItemLibrary.God.mapNotNull { it.godWars }.forEach { godwars ->
                val hilt = godwars.hilt
                val sword = godwars.sword
                // Hilt on blade gives the sword, and the recipe is keyed by the sword's registry
                // name.
                addBasicRecipe(
                    combinationRecipes,
                    MISC,
                    Ingredient.item(hilt),
                    Ingredient.item(blade),
                    getStack(sword),
                    godSwordRequirement,
                )
                // Chiselling the sword gives back both the hilt and the blade. The key comes from
                // the first output, the hilt, so it differs from the assembly recipe's key.
                addBasicRecipe(
                    combinationRecipes,
                    MISC,
                    chisel,
                    Ingredient.item(sword),
                    listOf(getStack(hilt), getStack(blade)),
                    godSwordRequirement,
                )
            }
        }
    }

    /**
     * Every feather recipe accepts any of the feathers in ItemLibrary.feathers, uses a fixed
     * progress of 20 and a success rate of 1.0, and prefixes the category with the fletching guide
     * path.
     */
    private fun addFeatherRecipe(
        combinationRecipes: CombinationRecipes,
        requirement: SkillData,
        category: String,
        unfinished: Ingredient,
        finished: ItemStack,
        craftCount: Int,
    ) {
        combinationRecipes.set(
            "${finished.item.registryName}_feather",
            CombinationRecipe(
                SkillRequirements().require(requirement),
                BasicCombination(
                    unfinished,
                    Ingredient.items(ItemLibrary.feathers.toList()),
                    listOf(finished),
                    craftCount,
                    20,
                    1.0,
                    "guide.fletching.category.$category"
                )
            )
        )
    }

    /**
     * Convenience overload that wraps a single output in a one-element list and forwards every
     * argument unchanged.
     */
    private fun addBasicRecipe(
        combinationRecipes: CombinationRecipes,
        category: String,
        tool: Ingredient,
        target: Ingredient,
        output: ItemStack,
        requirement: SkillData,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null,
    ) {
        addBasicRecipe(
            combinationRecipes,
            category,
            tool,
            target,
            listOf(output),
            requirement,
            craftCount,
            progress,
            successRate,
            recipeName,
        )
    }

    /**
     * Without a recipeName, the key is the registry name of the first output. An empty outputs
     * list makes first() throw, and two recipes with the same first output and no name get the
     * same key.
     */
    private fun addBasicRecipe(
        combinationRecipes: CombinationRecipes,
        category: String,
        tool: Ingredient,
        target: Ingredient,
        outputs: List<ItemStack>,
        requirement: SkillData,
        craftCount: Int = 1,
        progress: Int = 30,
        successRate: Double = 1.0,
        recipeName: String? = null,
    ) {
        combinationRecipes.set(
            recipeName ?: outputs.first().item.registryName.toString(),
            CombinationRecipe(
                SkillRequirements().require(requirement),
                BasicCombination(
                    tool,
                    target,
                    outputs,
                    craftCount,
                    progress,
                    successRate,
                    category,
                )
            )
        )
    }

    /**
     * Builds one scrapping recipe per scrap item, keyed by that item's registry name. It is shared
     * by the metal, gem and leather kits.
     */
    private fun addScrapRecipe(combinationRecipes: CombinationRecipes, items: Array<Item>, scrap: Item) {
        // Only items for which getRequiredResources returns non-null are accepted, so this list
        // can be smaller than items, or even empty.
        val scrappable = items.filter { getRequiredResources(it) != null }
        val scrapRecipeName = scrap.registryName.toString()
        // Scrapping has no skill requirement and uses a chisel, a count of 1, a success rate of
        // 1.0 and the SCRAP category.
        combinationRecipes.set(
            scrapRecipeName,
            CombinationRecipe(
                SkillRequirements.empty ,
                ItemScrapping(
                    Ingredient.tool(ItemLibrary.chisel.get()),
                    Ingredient.items(scrappable),
                    scrap,
                    1,
                    1.0,
                    SCRAP,
                )
            )
        )
    }

    /**
     * Only delegates to the interface default and adds no properties of its own.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        super.bindSharedProperties(properties)
    }

}
