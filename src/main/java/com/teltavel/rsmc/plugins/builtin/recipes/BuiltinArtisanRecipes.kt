/*
 * Registers the built-in artisan recipe set when setup runs: armour, scrap processing and repair
 * for gem and leather kits; fletching and construction pieces for each wood; and glass, tools,
 * moulds, spinning, utility and server blocks, storage blocks, skill cape trims, god books and
 * item set handling. setup opens builtin(ArtisanRecipes) and passes the recipe table to each
 * helper in turn. Kit-driven helpers take level requirements from a kit's level plus fixed
 * offsets, and experience from the kit's experience times fixed factors. Most paths end in
 * addShapedRecipe or addShapelessRecipe, which wrap the inputs into an RSMCRecipe with
 * SkillRequirements and a Shaped or Shapeless script and store it under a string key.
 */
package com.teltavel.rsmc.plugins.builtin.recipes

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.item.DecorationLayer
import com.teltavel.rsmc.item.applyDecoration
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ArmorSet
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.kit.provider.ArmorSetProvider
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.SecondaryRecipeScript
import com.teltavel.rsmc.recipe.ServerBlockRecipeAccess
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetAssemble
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetDismantle
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanScrapProcessing
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanSkillCapeTrim
import com.teltavel.rsmc.recipe.artisan.scripts.Repair
import com.teltavel.rsmc.recipe.artisan.scripts.Shaped
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.ingredient.Ingredient
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.DyedItems

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

/**
 * Plugin whose only public entry point is setup; every other member is a private helper that fills
 * the ArtisanRecipes table it is given.
 */
class BuiltinArtisanRecipes : BuiltinPlugin {
    /**
     * Registers a Repair script under name plus "_repair", so a material's repair key stays apart
     * from crafting keys built from item registry names. In addArmorSetRecipes, ingredients is the
     * kit's armour pieces, extra is the material item and scrapItem is the scrap item; scrapItem
     * defaults to null. The level and experience arrive as one SkillData, and no secondary scripts
     * are attached.
     */
    private fun addRepairRecipe(
        artisanRecipes: ArtisanRecipes,
        category: String,
        name: String,
        skillData: SkillData,
        ingredients: Ingredient,
        extra: Ingredient,
        scrapItem: Ingredient? = null
    ) {
        artisanRecipes.set(
            name + "_repair",
            RSMCRecipe(
                SkillRequirements().require(skillData),
                Repair(ingredients, extra, scrapItem, RecipeType.ARTISAN, 1.0, category),
                emptyList()
            )
        )
    }

    /**
     * Gem kits supply their armour list through armorItems, along with their scrap and gem items;
     * everything else is shared with leather in addArmorSetRecipes.
     */
    private fun addGemRecipes(artisanRecipes: ArtisanRecipes) {
        addArmorSetRecipes(
            artisanRecipes,
            ItemLibrary.Gem,
            { it.scrap },
            { it.gem },
            { it.armorItems }
        )
    }

    /**
     * The seven leather pieces are listed by hand. This array only feeds the items the repair
     * recipe accepts, while crafting uses kit.armorSet.
     */
    private fun addLeatherRecipes(artisanRecipes: ArtisanRecipes) {
        addArmorSetRecipes(
            artisanRecipes,
            ItemLibrary.Leather,
            { it.scrap },
            { it.leather },
            { kit -> arrayOf(kit.vambrace, kit.boots, kit.cowl, kit.buckler, kit.cloak, kit.legs, kit.chest) }
        )
    }

    /**
     * Crafting grids in which each 'g' is filled with the kit material by
     * addShapedRecipeWithResources. The number of 'g' slots also scales experience: gloves 2,
     * boots 4, head 5, shield 5, cape 6, legs 7, chest 8.
     */
    companion object {
        private val gloveShape = arrayOf("g g")
        private val bootShape = arrayOf("g g", "g g")
        private val headShape = arrayOf("ggg", "g g")
        private val shieldShape = arrayOf("gg", "gg", "g ")
        private val capeShape = arrayOf("gg", "gg", "gg")
        private val legsShape = arrayOf("ggg", "g g", "g g")
        private val chestShape = arrayOf("g g", "ggg", "ggg")
    }

    /**
     * Wraps addShapedRecipe for single-material shapes by mapping 'g' to data and turning a
     * per-slot experience into a total. requirement is passed through unchanged as the level.
     */
    private fun addShapedRecipeWithResources(
        artisanRecipes: ArtisanRecipes,
        category: String,
        shape: Array<String>, data: Ingredient, result: ItemStack,
        skill: SkillBase,
        requirement: Int,
        valuePer: Double
    ) {
        // Experience scales with the number of resource slots in the shape.
        val count = shape.joinToString().count { it == 'g' }
        // joinToString inserts ", " between rows, and that separator holds no 'g', so only grid
        // slots are counted. For chestShape the joined text "g g, ggg, ggg" gives 8, so a valuePer
        // of 8.0 yields 64.0 experience.
        addShapedRecipe(
            artisanRecipes, category, shape, mapOf('g' to data), result,
            SkillData(skill, requirement, valuePer * count)
        )
    }

    /**
     * Registers the conversion of a kit's scrap item into its material, keyed by the scrap item's
     * registry name. The level and experience go straight into a Crafting SkillRequirements rather
     * than through a SkillData, and no secondary scripts are passed.
     */
    private fun addScrapProcessing(
        artisanRecipes: ArtisanRecipes,
        scrapItem: Item,
        resultItem: Item,
        requirement: Int,
        value: Double,
        category: String
    ) {
        artisanRecipes.set(
            scrapItem.registryName.toString(),
            RSMCRecipe(
                SkillRequirements().require(Skills.CRAFTING, requirement, value),
                ArtisanScrapProcessing(Ingredient.item(scrapItem), resultItem, 5, RecipeType.ARTISAN, category)
            )
        )
    }

    /**
     * Runs every kit in an armour-material kit system through three registrations: scrap
     * processing, the seven armour pieces and one repair recipe. The lambdas let gem and leather
     * kits, which expose their scrap, material and armour items differently, share this loop. The
     * three bounds on T are what make level, experience, materialName and armorSet available on
     * each kit.
     */
    private fun <T> addArmorSetRecipes(
        artisanRecipes: ArtisanRecipes,
        kits: KitSystem<T>,
        scrapItem: (T) -> Item,
        resultItem: (T) -> Item,
        armorSet: (T) -> Array<Item>,
    ) where T : ItemKit, T : LevelAndExpProvider, T : ArmorSetProvider {
        for (kitInfo in kits) {
            val requirement = kitInfo.level
            // 80 percent of the kit's experience, used as a per-unit value. Scrap processing and
            // repair get it once, while each armour piece multiplies it by its slot count. For
            // example, experience 10 gives 8.0, so a chest that takes 8 material awards 64.0.
            val value = kitInfo.experience * 0.8
            // Built from the kit system's name and the material name, and shared by the scrap,
            // armour and repair recipes of this kit.
            val category = "material.rsmc.${kits.name}.${kitInfo.materialName}"
            val scrap = scrapItem(kitInfo)
            val result = resultItem(kitInfo)
            val armors = armorSet(kitInfo)
            addScrapProcessing(artisanRecipes, scrap, result, requirement, value, category)
            // Armour is crafted from the material item itself, not from the scrap.
            addArmorRecipes(artisanRecipes, category, Ingredient.item(result), kitInfo.armorSet, requirement, value)
            addRepairRecipe(
                artisanRecipes,
                category,
                kitInfo.materialName,
                SkillData(Skills.CRAFTING, requirement, value),
                Ingredient.items(armors.toList()),
                Ingredient.item(result),
                Ingredient.item(scrap)
            )
        }
    }

    /**
     * Registers the seven armour pieces, each with its own shape and a level offset added to the
     * kit level. Offsets rise by 3 from 1 to 19 in the order gloves, boots, head, shield, cape,
     * legs, chest, so a kit of level 20 needs 21 for gloves and 39 for the chest. value is the
     * per-slot experience, multiplied later by the shape's slot count.
     */
    private fun addArmorRecipes(
        artisanRecipes: ArtisanRecipes,
        category: String,
        material: Ingredient,
        armor: ArmorSet,
        requirement: Int,
        value: Double
    ) {
        listOf(
            Triple(armor.gloves, gloveShape, 1),
            Triple(armor.boots, bootShape, 4),
            Triple(armor.head, headShape, 7),
            Triple(armor.shield, shieldShape, 10),
            Triple(armor.cape, capeShape, 13),
            Triple(armor.legs, legsShape, 16),
            Triple(armor.chest, chestShape, 19)
        ).forEach { (stack, shape, offset) ->
            addShapedRecipeWithResources(
                artisanRecipes, category,
                shape, material, stack.stack, Skills.CRAFTING, requirement + offset, value
            )
        }
    }

    /**
     * Registers nine knife-based fletching recipes for one wood kit, all taking the same log
     * ingredient under key 'l'. Level offsets from +1 to +14 order them from the deadfall up to
     * the bin. Experience multipliers from 2 to 7, applied to half the kit experience, grow along
     * with them. The caller passes rangedShape as shortbowShape, mageShape as staffShape and
     * warriorShape as longbowShape.
     */
    private fun addWoodFletchingRecipes(
        artisanRecipes: ArtisanRecipes,
        deadfallShape: Array<String>,
        crossbowShape: Array<String>,
        shortbowShape: Array<String>,
        javelinShape: Array<String>,
        altarShape: Array<String>,
        staffShape: Array<String>,
        longbowShape: Array<String>,
        birdTrapShape: Array<String>,
        binShape: Array<String>,
        kitInfo: WoodItemKit,
        log: Ingredient
    ) {
        val name = kitInfo.materialName
        val category = "material.rsmc.wood.${kitInfo.materialName}"
        val logs = mapOf('l' to log)
        val requirement = kitInfo.level
        val value = kitInfo.experience / 2
        // Integer division raises the output quantity by one every 15 kit levels: levels 0 to 14
        // give 1, levels 15 to 29 give 2, and level 44 gives 3. Deadfall traps and crossbow stocks
        // yield twice this, javelin shafts twelve times and bird snares four times. The bows,
        // staff and bin give one, and the altar a fixed three.
        val amount = requirement / 15 + 1
        // Results taken from a single library entry are the same item for every wood, so these
        // calls pass a recipeName that contains the wood's name to give each wood its own key. The
        // per-kit unstrung bows, altar and bin get no recipeName and are keyed by their own
        // registry names.
        addShapedFletchingRecipe(
            artisanRecipes,
            category,
            deadfallShape,
            logs,
            ItemLibrary.deadfallTrap.get().stack(amount * 2),
            SkillData(Skills.FLETCHING, requirement + 1, value * 2.0),
            recipeName = "deadfall_$name"
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            crossbowShape, logs, ItemLibrary.crossbowStock.get().stack(amount * 2),
            SkillData(Skills.FLETCHING, requirement + 3, value * 2.0),
            recipeName = "crossbowStock_$name"
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            shortbowShape, logs, kitInfo.shortbow.unstrung.stack,
            SkillData(Skills.FLETCHING, requirement + 5, value * 3.0)
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            javelinShape, logs, ItemLibrary.javelinShaft.get().stack(amount * 4 * 3),
            SkillData(Skills.FLETCHING, requirement + 6, value * 3.0),
            recipeName = "javelinShaft_$name"
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            altarShape, logs, kitInfo.altar.stack(3),
            SkillData(Skills.FLETCHING, requirement + 8, value * 3.0)
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            staffShape, logs, ItemLibrary.staff.get().getItem(kitInfo),
            SkillData(Skills.FLETCHING, requirement + 9, value * 3.0),
            recipeName = "staff_$name"
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            longbowShape, logs, kitInfo.longbow.unstrung.stack,
            SkillData(Skills.FLETCHING, requirement + 10, value * 3.0)
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            birdTrapShape, logs, ItemLibrary.birdSnare.get().stack(amount * 4),
            SkillData(Skills.FLETCHING, requirement + 12, value * 4.0),
            recipeName = "birdTrap_$name"
        )
        addShapedFletchingRecipe(
            artisanRecipes, category,
            binShape, logs, kitInfo.bin.stack,
            SkillData(Skills.FLETCHING, requirement + 14, value * 7.0)
        )
    }

    /**
     * Defines the log shapes once, then registers fletching for the common wood and afterwards for
     * each other wood kit.
     */
    private fun addFletchingRecipes(artisanRecipes: ArtisanRecipes) {
        // These three weapon-style shapes become the longbow (warrior), shortbow (ranged) and
        // staff (mage) patterns through their positions in the calls below.
        val warriorShape = arrayOf(" l", "l ", "l ")
        val rangedShape = arrayOf(" l", "l ", " l")
        val mageShape = arrayOf("l", "l", "l")

        val deadfallShape = arrayOf("l", "l")
        val crossbowShape = arrayOf(" l", "l ")
        val altarShape = arrayOf("lll")
        val javelinShape = arrayOf("l  ", " l ", "  l")
        val birdTrapShape = arrayOf("ll", " l", " l")
        val binShape = arrayOf("l l", "l l", "lll")

        // The common wood accepts any of the common logs, not a logLike list of its own.
        addWoodFletchingRecipes(
            artisanRecipes, deadfallShape, crossbowShape, rangedShape, javelinShape,
            altarShape, mageShape, warriorShape, birdTrapShape, binShape,
            ItemLibrary.Wood.common,
            Ingredient.items(ItemLibrary.commonLogs)
        )

        // The common wood is filtered out because it was registered just above; registering it
        // again would produce the same recipe keys, such as "deadfall_" plus its name.
        ItemLibrary.Wood.filter { it != ItemLibrary.Wood.common }.forEach { kitInfo ->
            addWoodFletchingRecipes(
                artisanRecipes, deadfallShape, crossbowShape, rangedShape, javelinShape,
                altarShape, mageShape, warriorShape, birdTrapShape, binShape,
                kitInfo,
                Ingredient.items(kitInfo.logLike)
            )
        }
    }

    /**
     * Registers a reversible pair: nine items filling a 3x3 grid make one block, and one block
     * splits back into nine items. Both need Crafting level 0, give no experience, take a craft
     * time of 10 instead of the default 80, and pass mapValues as false. The shaped recipe is
     * keyed by the block's registry name and the shapeless one by the item's, so the two keys
     * differ.
     */
    private fun addStorageRecipes(artisanRecipes: ArtisanRecipes, item: Item, block: Block) {
        addShapedRecipe(
            artisanRecipes, "guide.category.misc",
            arrayOf("iii", "iii", "iii"),
            mapOf('i' to Ingredient.item(item)),
            block.stack, SkillData(Skills.CRAFTING, 0, 0.0),
            craftTime = 10, mapValues = false
        )

        addShapelessRecipe(
            artisanRecipes, "guide.category.misc",
            listOf(Ingredient.item(block)),
            listOf(item.stack(9)), SkillData(Skills.CRAFTING, 0, 0.0),
            craftTime = 10, mapValues = false
        )
    }

    /**
     * Covers rune essence plus each metal, gem and crafting kit, pairing each kit's bar or gem
     * with its storage block.
     */
    private fun addStorageBlockRecipes(artisanRecipes: ArtisanRecipes) {
        addStorageRecipes(artisanRecipes, ItemLibrary.runeEssence.get(), ItemLibrary.runeEssenceBlock.get())

        for (metal in ItemLibrary.Metal) {
            addStorageRecipes(artisanRecipes, metal.bar, metal.storageBlock)
        }

        for (gem in ItemLibrary.Gem) {
            addStorageRecipes(artisanRecipes, gem.gem, gem.storage)
        }

        for (craft in ItemLibrary.Crafting) {
            addStorageRecipes(artisanRecipes, craft.bar, craft.block)
        }
    }

    /**
     * Registers slab, stairs, fence, gate and door recipes for each wood kit under Construction at
     * the kit's level. Experience is half the kit experience times a multiplier that equals the
     * number of planks in the shape: slab 3, stairs 6, fence 4, gate 2, door 6. With experience
     * 10, for example, a slab gives 15.0 and stairs give 30.0.
     */
    private fun addConstructionRecipes(artisanRecipes: ArtisanRecipes) {
        val ingredients = hashMapOf('s' to Ingredient.item(Items.STICK))
        val category = "guide.construction.category.recipes"
        val slabShape = arrayOf("bbb")
        val stairsShape = arrayOf("b  ", "bb ", "bbb")
        val fenceShape = arrayOf("bsb", "bsb")
        val gateShape = arrayOf("sbs", "sbs")
        val doorShape = arrayOf("bb", "bb", "bb")
        for (kitInfo in ItemLibrary.Wood) {
            // The map keeps the stick under 's' across all woods, while 'b' is switched to this
            // wood's planks before this wood's five recipes are built.
            ingredients['b'] = Ingredient.item(kitInfo.planks)
            val requirement = kitInfo.level
            val value = kitInfo.experience * 0.5

            addShapedRecipe(
                artisanRecipes, category, slabShape, ingredients, kitInfo.slab.stack(6),
                SkillData(Skills.CONSTRUCTION, requirement, value * 3)
            )

            addShapedRecipe(
                artisanRecipes, category, stairsShape, ingredients, kitInfo.stairs.stack(4),
                SkillData(Skills.CONSTRUCTION, requirement, value * 6)
            )

            addShapedRecipe(
                artisanRecipes, category, fenceShape, ingredients, kitInfo.fence.stack(3),
                SkillData(Skills.CONSTRUCTION, requirement, value * 4)
            )

            addShapedRecipe(
                artisanRecipes, category, gateShape, ingredients, kitInfo.fenceGate.stack,
                SkillData(Skills.CONSTRUCTION, requirement, value * 2)
            )

            addShapedRecipe(
                artisanRecipes, category, doorShape, ingredients, kitInfo.door.stack(3),
                SkillData(Skills.CONSTRUCTION, requirement, value * 6)
            )
        }
    }

    /**
     * Turns molten glass into glass blocks, vials and orbs, with each shape yielding one item per
     * molten glass used: 4 make 4 glass, 6 make 6 vials and 4 make 4 orbs. Only the orb needs a
     * level (Crafting 15), and craft times are 40, 200 and 140 against the default 80.
     */
    private fun addGlassRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.crafting.category.glass"
        val ingredients = mapOf('g' to Ingredient.item(ItemLibrary.moltenGlass.get()))
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("gg", "gg"), ingredients, Blocks.GLASS.stack(4),
            SkillData(Skills.CRAFTING, 0, 5.0),
            craftTime = 40
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(" g ", "g g", "ggg"), ingredients, ItemLibrary.emptyVial.get().stack(6),
            SkillData(Skills.CRAFTING, 0, 30.0),
            craftTime = 200
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(" g ", "g g", " g "), ingredients, ItemLibrary.unchargedOrb.get().stack(4),
            SkillData(Skills.CRAFTING, 15, 75.0),
            craftTime = 140
        )
    }

    /**
     * Registers the trim for one skill's cape. Skills with no cape, or whose cape gives no stack,
     * are skipped by the early returns. The result is a copy of the base stack with the TRIM layer
     * set to the skill's second colour, so the base stack used as the ingredient stays unchanged.
     * The key appends "_trimmed" to the cape's registry name.
     */
    private fun addSkillCapeTrimming(artisanRecipes: ArtisanRecipes, skill: SkillBase) {
        val cape = ItemLibrary.getSkillCape(skill) ?: return
        val base = cape.stack ?: return
        // Trimming requires the skill at level 100.
        val requirement = SkillData(skill, 100, 0.0, SkillData.currentLevel)
        val result = base.copy().apply { this.applyDecoration(DecorationLayer.TRIM, skill.colors.second) }
        artisanRecipes[base.item.registryName.toString() + "_trimmed"] = RSMCRecipe(
            SkillRequirements().require(requirement),
            ArtisanSkillCapeTrim(Ingredient.stack(base), result, 200)
        )
    }

    /**
     * Runs every registration inside builtin(ArtisanRecipes). Its block receiver is the recipe
     * table, and each helper gets it as this.
     */
    override fun setup() {
        builtin(ArtisanRecipes) {
            addUtilityBlockRecipes(this)
            addMouldRecipes(this)
            addSpinningRecipes(this)
            addToolRecipes(this)
            addGemRecipes(this)
            addLeatherRecipes(this)
            addFletchingRecipes(this)
            addConstructionRecipes(this)
            addGlassRecipes(this)
            addServerBlockRecipes(this)

            // One trimming recipe is attempted per skill in Skills.all; skills without a cape add
            // nothing.
            for (skill in Skills.all) {
                addSkillCapeTrimming(this, skill)
            }

            // Item set assembly and dismantling have no skill requirement. They go through
            // addRecipe with fixed names instead of a helper that derives the key.
            addRecipe("assembleItemSet", RSMCRecipe(SkillRequirements(), ArtisanItemSetAssemble(20)))
            addRecipe("dismantleItemSet", RSMCRecipe(SkillRequirements(), ArtisanItemSetDismantle(20)))

            // Copper ore becomes redstone with no level or experience; because no recipeName is
            // given, the recipe is keyed by the redstone registry name.
            addShapelessRecipe(
                this, "guide.category.misc",
                listOf(Ingredient.item(ItemLibrary.Ore.copper.item)),
                listOf(Items.REDSTONE.stack),
                SkillData(Skills.CRAFTING, 0, 0.0)
            )

            addStorageBlockRecipes(this)
            addGodBookRecipes(this)
        }
    }

    /**
     * Four pages of a god kit combine shapelessly into that kit's book, with no level and no
     * experience; each book is keyed by its own registry name.
     */
    private fun addGodBookRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.category.misc"
        val requirement = SkillData(Skills.CRAFTING, 0, 0.0)
        for (kitInfo in ItemLibrary.God) {
            val pageIngredient = Ingredient.item(kitInfo.page)
            addShapelessRecipe(
                artisanRecipes, category, listOf(pageIngredient, pageIngredient, pageIngredient, pageIngredient),
                listOf(kitInfo.book.stack), requirement
            )
        }
    }

    /**
     * Registers the bank, bankDeposit, itemExchange and pohTeleporter blocks, each with a
     * ServerBlockRecipeAccess secondary script. The serverBlockCrafting config value is read here,
     * once, at registration. When it is false, the category is null instead of the utility
     * category, but the four recipes are registered either way.
     */
    private fun addServerBlockRecipes(artisanRecipes: ArtisanRecipes) {
        val category =
            if (RSMCConfig.serverBlockCrafting.get()) {
                "guide.crafting.category.utility"
            } else {
                null
            }

        // One letter map shared by the four shapes, each of which uses only some of the letters.
        // For example, the bank takes gold bars, diamonds and a chest, and the bank deposit takes
        // eight law runes around a bank.
        val ingredients = mapOf(
            'l' to Ingredient.item(ItemLibrary.Rune.law.rune),
            'g' to Ingredient.item(ItemLibrary.Crafting.gold.bar),
            'b' to Ingredient.item(ItemLibrary.bank.get()),
            'd' to Ingredient.item(ItemLibrary.Gem.diamond.gem),
            'c' to Ingredient.item(Blocks.CHEST),
            'e' to Ingredient.item(ItemLibrary.runeEssenceBlock.get())
        )

        // The same requirement and script list are passed to all four recipes.
        val requirement = SkillData(Skills.CRAFTING)
        val scripts = listOf(ServerBlockRecipeAccess())

        addShapedRecipe(
            artisanRecipes, category,
            shape = arrayOf("gdg", "dcd", "gdg"), ingredients = ingredients,
            result = ItemLibrary.bank.get().stack,
            skillRequirements = requirement,
            scripts = scripts
        )

        addShapedRecipe(
            artisanRecipes, category,
            shape = arrayOf("lll", "lbl", "lll"), ingredients = ingredients,
            result = ItemLibrary.bankDeposit.get().stack,
            skillRequirements = requirement,
            scripts = scripts
        )

        addShapedRecipe(
            artisanRecipes, category,
            shape = arrayOf("ggg", "lbl", "ddd"), ingredients = ingredients,
            result = ItemLibrary.itemExchange.get().stack,
            skillRequirements = requirement,
            scripts = scripts
        )

        addShapedRecipe(
            artisanRecipes, category,
            shape = arrayOf("ele", "lel", "ele"), ingredients = ingredients,
            result = ItemLibrary.pohTeleporter.get().stack,
            skillRequirements = requirement,
            scripts = scripts
        )
    }

    /**
     * Registers utility stations at Crafting 0 for 15.0 experience each, except the charming
     * table, which needs level 15 and gives 150.0.
     */
    private fun addUtilityBlockRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.crafting.category.utility"
        val requirement = SkillData(Skills.CRAFTING, 0, 15.0)
        val artisanShape = arrayOf("ppp", "ptp", "ppp")
        // Planks from any vanilla wood or the common wood are accepted; eight of them surround an
        // artisan table to make the carpenter table.
        val artisanIngredients = mapOf(
            'p' to Ingredient.items(ItemLibrary.VanillaWood.map { it.planks } + ItemLibrary.Wood.common.planks),
            't' to Ingredient.item(ItemLibrary.artisanTable.get())
        )
        addShapedRecipe(
            artisanRecipes, category,
            artisanShape, artisanIngredients, ItemLibrary.carpenterTable.get().stack, requirement
        )

        val smelterShape = arrayOf(
            "ccc",
            "cfc",
            "ccc",
        )
        val smelterIngredients = mapOf(
            'c' to Ingredient.item(Blocks.COBBLESTONE),
            'f' to Ingredient.item(Blocks.FURNACE),
        )
        addShapedRecipe(
            artisanRecipes, category,
            smelterShape, smelterIngredients, ItemLibrary.smelter.get().stack, requirement
        )

        val anvilShape = arrayOf(
            "iii",
            " i ",
            "lll"
        )
        // Logs for the anvil's bottom row come from the same wood sources as the planks above.
        val logs = ItemLibrary.VanillaWood.map { it.log } + ItemLibrary.Wood.common.log
        val anvilIngredients = mapOf(
            'i' to Ingredient.item(ItemLibrary.Metal.bronze.bar),
            'l' to Ingredient.items(logs),
        )

        addShapedRecipe(
            artisanRecipes, category,
            anvilShape, anvilIngredients, ItemLibrary.anvil.get().stack, requirement
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(
                "i i",
                "i i",
                "isi"
            ),
            mapOf(
                'i' to Ingredient.item(ItemLibrary.Metal.bronze.bar),
                's' to Ingredient.item(Blocks.STONE)
            ),
            ItemLibrary.crucible.get().stack, requirement
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(
                "ccc",
                "isi",
                "iii"
            ),
            mapOf(
                'c' to Ingredient.item(ItemLibrary.Rune.cosmic.rune),
                'i' to Ingredient.item(ItemLibrary.Metal.iron.bar),
                's' to Ingredient.item(ItemLibrary.Gem.sapphire.gem)
            ),
            ItemLibrary.charmingTable.get().stack, SkillData(Skills.CRAFTING, 15, 150.0)
        )
    }

    /**
     * Clay moulds need no level and give no experience, and they differ only in their grid: 9 clay
     * for the amulet, two rows of three for the bracelet, three rows of two for the necklace, and
     * 8 in a ring for the ring mould.
     */
    private fun addMouldRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.crafting.category.tools"
        val ingredients = mapOf('c' to Ingredient.item(Items.CLAY_BALL))
        val requirement = SkillData(Skills.CRAFTING, 0, 0.0)
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("ccc", "ccc", "ccc"), ingredients, ItemLibrary.amuletMould.get().stack, requirement
        )
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("ccc", "ccc"), ingredients, ItemLibrary.braceletMould.get().stack, requirement
        )
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("cc", "cc", "cc"), ingredients, ItemLibrary.necklaceMould.get().stack, requirement
        )
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("ccc", "c c", "ccc"), ingredients, ItemLibrary.ringMould.get().stack, requirement
        )
    }

    /**
     * Any wool item listed in DyedItems spins into one ball of wool at level 0, and a flax harvest
     * spins into a bowstring at Crafting 5.
     */
    private fun addSpinningRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.crafting.category.spinning"
        addShapelessRecipe(
            artisanRecipes, category,
            listOf(Ingredient.items(DyedItems.wool.items)),
            listOf(ItemLibrary.ballOfWool.get().stack),
            SkillData(Skills.CRAFTING, 0, 2.5)
        )

        addShapelessRecipe(
            artisanRecipes, category,
            listOf(Ingredient.item(ItemLibrary.Crop.flax.harvest)),
            listOf(ItemLibrary.bowstring.get().stack),
            SkillData(Skills.CRAFTING, 5, 15.0)
        )
    }

    /**
     * Every tool here needs Crafting level 0 and awards 10.0 experience.
     */
    private fun addToolRecipes(artisanRecipes: ArtisanRecipes) {
        val category = "guide.crafting.category.tools"
        val stick = Ingredient.item(Items.STICK)
        val paper = Ingredient.item(Items.PAPER)

        // Shared letter map for the shaped tool recipes; each shape below uses only the letters it
        // needs.
        val ingredients = mapOf(
            'c' to Ingredient.item(Blocks.COBBLESTONE),
            'b' to Ingredient.item(ItemLibrary.bowstring.get()),
            'i' to Ingredient.item(ItemLibrary.Metal.bronze.bar),
            'p' to Ingredient.items(ItemLibrary.VanillaWood.map { it.planks } + ItemLibrary.Wood.common.planks),
            's' to Ingredient.item(Items.STICK),
            'f' to Ingredient.items(ItemLibrary.feathers.toList()),
            'n' to Ingredient.item(ItemLibrary.smallFishingNet.get())
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(
                " c ",
                "csc",
                " s ",
            ), ingredients, ItemLibrary.stoneHammer.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(
                "c ",
                " s",
            ), ingredients, ItemLibrary.knife.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf(
                "c",
                "s"
            ), ingredients, ItemLibrary.chisel.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapelessRecipe(
            artisanRecipes, category,
            listOf(Ingredient.item(Items.FLINT), Ingredient.item(ItemLibrary.Metal.bronze.bar)),
            listOf(Items.FLINT_AND_STEEL.stack), SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // The tinderbox takes a whole flint and steel stack as an ingredient, plus four paper and
        // four sticks, for nine inputs in all.
        addShapelessRecipe(
            artisanRecipes, category,
            listOf(Ingredient.stack(Items.FLINT_AND_STEEL.stack), paper, paper, paper, paper,
                stick, stick, stick, stick),
            listOf(ItemLibrary.tinderbox.get().stack), SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("bb", "bb"), ingredients, ItemLibrary.smallFishingNet.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("pp", "ii", "pp"), ingredients, ItemLibrary.fishingCage.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // The two rods share the same stick pattern and differ only in the bottom-right slot: a
        // bowstring for the bait rod and a feather for the lure rod.
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("  s", " sb", "s b"), ingredients, ItemLibrary.baitFishingRod.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("  s", " sb", "s f"), ingredients, ItemLibrary.lureFishingRod.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        // The big net is built from four small nets, the item produced by the small-net recipe
        // above.
        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("nn", "nn"), ingredients, ItemLibrary.bigFishingNet.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )

        addShapedRecipe(
            artisanRecipes, category,
            arrayOf("i", "s", "b"), ingredients, ItemLibrary.fishingHarpoon.get().stack,
            SkillData(Skills.CRAFTING, 0, 10.0)
        )
    }

    /**
     * Takes the same parameters as addShapedRecipe, except that the auxiliary item and the ARTISAN
     * type are fixed here. recipeName passes through so callers can give per-wood keys to recipes
     * whose results are shared.
     */
    private fun addShapedFletchingRecipe(
        artisanRecipes: ArtisanRecipes,
        category: String,
        shape: Array<String>,
        ingredients: Map<Char, Ingredient>,
        result: ItemStack,
        skillRequirements: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true,
        recipeName: String? = null
    ) {
        // Every fletching recipe uses a knife as its auxiliary item.
        addShapedRecipe(
            artisanRecipes, category, shape, ingredients, result, skillRequirements, craftTime, mapValues,
            Ingredient.item(ItemLibrary.knife.get(), true), RecipeType.ARTISAN, recipeName
        )
    }

    /**
     * The central shaped registration: it builds an RSMCRecipe from one SkillData requirement, a
     * Shaped script whose only output is result, and any secondary scripts. The key is recipeName
     * when given, and otherwise the result item's registry name, so calls that produce the same
     * item without a recipeName share one key. category may be null, which addServerBlockRecipes
     * passes when server block crafting is off.
     */
    private fun addShapedRecipe(
        artisanRecipes: ArtisanRecipes,
        category: String?,
        shape: Array<String>,
        ingredients: Map<Char, Ingredient>,
        result: ItemStack,
        skillRequirements: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true,
        auxItem: Ingredient = Ingredient.empty,
        type: RecipeType = RecipeType.ARTISAN,
        recipeName: String? = null,
        successRate: Double = 1.0,
        scripts: List<SecondaryRecipeScript> = emptyList()
    ) {
        artisanRecipes.set(
            (recipeName ?: result.item.registryName).toString(),
            RSMCRecipe(
                SkillRequirements().require(skillRequirements),
                Shaped(ingredients, shape, auxItem, listOf(result), craftTime, successRate, type, mapValues, category),
                scripts
            )
        )
    }

    /**
     * Shapeless counterpart of addShapedRecipe. The key is recipeName, or else the first output's
     * registry name, so output must not be empty, because first() throws on an empty list. No
     * secondary scripts are attached, and category cannot be null here.
     */
    private fun addShapelessRecipe(
        artisanRecipes: ArtisanRecipes,
        category: String,
        input: List<Ingredient>,
        output: List<ItemStack>,
        skillRequirements: SkillData,
        craftTime: Int = 80,
        mapValues: Boolean = true,
        auxItem: Ingredient = Ingredient.empty,
        type: RecipeType = RecipeType.ARTISAN,
        recipeName: String? = null,
        successRate: Double = 1.0
    ) {
        artisanRecipes.set(
            (recipeName ?: output.first().item.registryName).toString(),
            RSMCRecipe(
                SkillRequirements().require(skillRequirements),
                Shapeless(input, auxItem, output, craftTime, successRate, type, mapValues, category)
            )
        )
    }

}
