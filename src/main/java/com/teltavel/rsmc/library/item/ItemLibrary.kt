/*
 * Registers the mod's items and blocks through two deferred registers and exposes each one as a
 * registry object or as a getter that resolves it on read. The helpers item, block and utility fix
 * the item class, creative tab and block properties. The nested kit systems call these helpers
 * through their kit classes, and the init block names every system so that their kits exist before
 * the registers fire. Property initialisers run top to bottom, so the registers come first and any
 * field another one reads must be declared above it. Getters such as coin, bigBones and the potion
 * lookup work only once registration has happened.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.tileentity.BlockEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.BlockEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.BlockEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.BlockEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.BlockEntitySmelter
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.item.*
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.model.armor.BarrowsArmorModels
import com.teltavel.rsmc.item.model.armor.godwars.GodWarsArmorModels
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.*
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.library.kit.god.GodWarsKit
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.EquipmentPassive
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackScript
import com.teltavel.rsmc.skill.herblore.data.Herbs
import com.teltavel.rsmc.skill.herblore.data.Liquids
import net.minecraft.core.BlockPos
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import kotlin.reflect.KProperty

/**
 * Reads a registered entry as a property: `val bar: Item by item("bar")`.
 */
operator fun <T> RegistryObject<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()

/**
 * The mod's items and blocks, registered under the "rsmc" namespace when the registry events fire
 * (blocks first, then items, so each block's item can take its block). Every kit system below is
 * made during this object's initialisation, so all of them are registered in time.
 */
object ItemLibrary {
    // These must stay the first fields, because every helper below registers into items or blocks.
    // Kotlin runs property initialisers in order, so a field that called item() above this line
    // would find the register still null.
    val items: DeferredRegister<Item> = DeferredRegister.create(ForgeRegistries.ITEMS, "rsmc")
    val blocks: DeferredRegister<Block> = DeferredRegister.create(ForgeRegistries.BLOCKS, "rsmc")

    // Every helper's Item.Properties come from here; when no group is given, the item goes in the
    // misc tab.
    fun props(group: CreativeModeTab = ItemGroups.misc): Item.Properties = Item.Properties().tab(group)

    // The default item class: a plain name registers an ItemCombinable, not a bare Item, in the
    // given tab (misc if none is given).
    fun item(name: String, group: CreativeModeTab = ItemGroups.misc): RegistryObject<Item> = items.register(name) { ItemCombinable(props(group)) }

    // Lets the caller choose the item class; the supplier runs when the item registry fires, not
    // when this is called.
    fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> = items.register(name, supplier)

    /**
     * Registers the block and a block item of the same name in group.
     */
    fun block(name: String, group: CreativeModeTab, supplier: () -> Block): RegistryObject<Block> {
        val block = blocks.register(name, supplier)
        // block.get() is kept inside the supplier because the block entry exists only after the
        // block registry has fired, and that happens before the item registry fires.
        items.register(name) { BlockItem(block.get(), props(group)) }
        return block
    }

    // Without a group, blocks default to the farming tab, unlike items, which default to misc.
    fun block(name: String, supplier: () -> Block) = block(name, ItemGroups.farming, supplier)

    // A stone station block in the special tab unless another group is given; entity and ticker
    // decide whether it gets a block entity.
    fun utility(
        name: String, group: CreativeModeTab = ItemGroups.special, ticker: BlockEntityTicker<*>? = null,
        entity: ((BlockPos, BlockState) -> BlockEntity)? = null,
    ) = block(name, group) {
        // Built inside the supplier, so each block gets its own properties object when its
        // registry fires.
        val props = BlockBehaviour.Properties.m_60939_(Material.STONE).m_60913_(3f, 10000f)
        // With no entity factory the ticker is ignored and a plain Block is made; bank,
        // bankDeposit, itemExchange, pohTeleporter and deadfallTrap all take this path.
        if (entity == null) Block(props) else BlockUtility(props, entity, ticker)
    }

    // Registered directly as a bare Item with no creative tab, so it is neither an ItemCombinable
    // nor listed in misc, though the misc tab uses it as its icon.
    val goldCoin: RegistryObject<Item> = items.register("gold_coin") { Item(Item.Properties()) }
    // Resolves the registry entry on each read, so it works only after item registration.
    val coin: Item get() = goldCoin.get()
    // No tab is set on these properties, so the banknote is not listed in any creative tab.
    val banknote = item("banknote") { ItemBanknote(Item.Properties()) }
    val magicNotepaper = item("magic_notepaper")
    // Stacks to one and, like the banknote, has no creative tab.
    val itemSet = item("item_set") { ItemItemSet(Item.Properties().stacksTo(1)) }

    // Stations and server blocks
    val anvil = block("anvil", ItemGroups.smithing) {
        // The anvil uses its own block class and metal material instead of going through utility,
        // and it has no block entity.
        BlockAnvil(BlockBehaviour.Properties.m_60939_(Material.METAL).m_60913_(5f, 1200f))
    }
    // Each of these stations pairs a block entity factory with its ticker from Tickers, so utility
    // builds a BlockUtility for it.
    val artisanTable = utility("artisan_table", ticker = Tickers.artisanTable) { p, s -> BlockEntityArtisanTable(p, s) }
    val smelter = utility("smelter", ticker = Tickers.smelter) { p, s -> BlockEntitySmelter(p, s) }
    val carpenterTable = utility("carpenter_table", ticker = Tickers.carpenterTable) { p, s -> BlockEntityCarpenterTable(p, s) }
    val crucible = utility("crucible", ticker = Tickers.potionCrucible) { p, s -> BlockEntityPotionCrucible(p, s) }
    val charmingTable = utility("charming_table", ticker = Tickers.charmingTable) { p, s -> BlockEntityCharmingTable(p, s) }
    val bank = utility("bank")
    val bankDeposit = utility("bank_deposit")
    val itemExchange = utility("item_exchange")
    val pohTeleporter = utility("poh_teleporter")
    // Built with block rather than utility so that it uses wood material instead of stone, while
    // still getting a BlockUtility with its own entity and server ticker.
    val birdSnare = block("bird_snare", ItemGroups.special) {
        BlockUtility(BlockBehaviour.Properties.m_60939_(Material.WOOD).m_60910_(), { p, s -> BlockEntityBirdSnare(p, s) }, BlockEntityBirdSnare.ServerTicker)
    }
    val deadfallTrap = utility("deadfall_trap")

    // Runecrafting
    val runeEssence = item("rune_essence", ItemGroups.runecrafting)
    // Registered through ItemFactories with its tint colour, the same way as the crafting metals'
    // storage blocks.
    val runeEssenceBlock = ItemFactories.solidStorageBlock("rune_essence_block", ItemGroups.runecrafting, 0xD8D8D8)
    val unchargedOrb = item("uncharged_orb", ItemGroups.magicWeapons)
    val spellTablet = item("spell_tablet") { ItemSpellTablet(props(ItemGroups.magicWeapons)) }

    // Tools
    val chisel = item("chisel")
    // Unlike the chisel, stone hammer and tinderbox, which are ItemCombinable, the knife is an
    // ItemCraftingTool.
    val knife = item("knife") { ItemCraftingTool(props()) }
    val stoneHammer = item("stone_hammer")
    val tinderbox = item("tinderbox")
    // Each call registers a new one-stack ItemFishingBase in misc; the Fish kits below take these
    // registry objects as their tools.
    private fun fishingTool(name: String) = item(name) { ItemFishingBase(props().stacksTo(1)) }
    val baitFishingRod = fishingTool("bait_fishing_rod")
    val lureFishingRod = fishingTool("lure_fishing_rod")
    val bigFishingNet = fishingTool("big_fishing_net")
    val smallFishingNet = fishingTool("small_fishing_net")
    val fishingCage = fishingTool("fishing_cage")
    val fishingHarpoon = fishingTool("fishing_harpoon")

    // Crafting and fletching
    val amuletMould = item("amulet_mould") { ItemCraftingTool(props(ItemGroups.jewelry)) }
    val braceletMould = item("bracelet_mould") { ItemCraftingTool(props(ItemGroups.jewelry)) }
    val necklaceMould = item("necklace_mould") { ItemCraftingTool(props(ItemGroups.jewelry)) }
    val ringMould = item("ring_mould") { ItemCraftingTool(props(ItemGroups.jewelry)) }
    // The explicit Item type argument makes every jewellery field a RegistryObject<Item> rather
    // than one typed to ItemJewelry.
    private fun jewelry(name: String) = item<Item>(name) { ItemJewelry(props(ItemGroups.jewelry)) }
    val amulet = jewelry("amulet")
    val unstrungAmulet = jewelry("unstrung_amulet")
    val bracelet = jewelry("bracelet")
    val necklace = jewelry("necklace")
    val ring = jewelry("ring")
    val arrowShaft = item("arrow_shaft", ItemGroups.fletching)
    val headlessArrow = item("headless_arrow", ItemGroups.fletching)
    val javelinShaft = item("javelin_shaft", ItemGroups.fletching)
    val crossbowStock = item("crossbow_stock", ItemGroups.fletching)
    val bowstring = item("bowstring", ItemGroups.fletching)
    val boltRack = item("bolt_rack", ItemGroups.rangedWeapons)
    val ballOfWool = item("ball_of_wool")
    val bucketOfSand = item("bucket_of_sand")
    val sodaAsh = item("soda_ash")
    val moltenGlass = item("molten_glass")
    val emptyVial = item("empty_vial")
    val vialOfWater = item("vial_of_water")
    // The farming tools stack to one and sit in the farming tab.
    val compostBucket = item<Item>("compost_bucket") { ItemCompostBucket(props(ItemGroups.farming).stacksTo(1)) }
    val seedicide = item<Item>("seedicide") { ItemSeedicide(props(ItemGroups.farming).stacksTo(1)) }
    // Both staves stack to one; elementalStaff is also the item that CombinationStaves builds its
    // stacks from.
    val staff = item("staff") { ItemStaff(props(ItemGroups.magicWeapons).stacksTo(1)) }
    val elementalStaff = item("elemental_staff") { ItemElementalStaff(props(ItemGroups.magicWeapons).stacksTo(1)) }

    // Drops
    val casket = item("casket")
    val birdNest = item("bird_nest")
    val emptyBirdNest = item("empty_bird_nest")
    val redFeather = item("red_feather", ItemGroups.fletching)
    // Bones and ashes use ItemRemains, while big bones below are a plain ItemCombinable.
    val smallBones = item("small_bones") { ItemRemains(props()) }
    val smallAshes = item("small_ashes") { ItemRemains(props()) }
    // Private, so callers get the resolved Item through bigBones instead of the registry object.
    private val bigBonesItem = item("big_bones")
    val bigBones: Item get() = bigBonesItem.get()
    val ebonyOre = item("ebony_ore", ItemGroups.jewelry)
    val ancientBar = item("ancient_bar", ItemGroups.barrowsItems)
    val godswordBlade = item("godsword_blade")
    val godswordShard = item("godsword_shard")
    // Both are ItemMeleeWeapon in misc; the shield's item is also given equipment details in the
    // init block.
    val graniteMaul = item<Item>("granite_maul") { ItemMeleeWeapon(props().stacksTo(1)) }
    val antiDragonShield = item("anti_dragon_shield") { ItemMeleeWeapon(props().stacksTo(1)) }
    val animaExtractor = item("anima_extractor")
    val recycler = item("recycler")

    // Builds a new array on each read, with the vanilla feather first and the red feather second;
    // the red feather resolves through its registry object, so read this only after registration.
    val feathers: Array<Item> get() = arrayOf(Items.FEATHER, redFeather.get())
    // Every vanilla wood kit's log followed by the common wood's log; reading it initialises
    // VanillaWood and Wood if they have not been initialised yet.
    val commonLogs: List<ItemLike> get() = VanillaWood.map { it.log } + Wood.common.log

    // Registers barrows_pickaxe, barrows_hatchet, barrows_hoe, barrows_spade and barrows_hammer in
    // the barrows tab, and records 3 resource units for each under its id.
    private val barrowsToolItems = listOf("pickaxe", "hatchet", "hoe", "spade", "hammer").map {
        item("barrows_$it", ItemGroups.barrowsItems).also { tool -> requiredResources[tool.id] = 3 }
    }
    // The tools are spread into ToolSet in the same order: pickaxe, hatchet, hoe, spade, hammer.
    val barrowsTools = ToolSet(*barrowsToolItems.toTypedArray())

    // The identity naming keeps the plain names, giving raw_bird and cooked_bird (and raw_kebbit
    // and cooked_kebbit); both kits heal 8.
    val bird = CookingItemKit("bird", 8f) { it }
    val kebbit = CookingItemKit("kebbit", 8f) { it }
    // A crop kit made directly rather than through Crop's add.
    val seaweed = CropItemKit("seaweed", 0x3F7F3F, 23, 19.0)

    /**
     * The skill's cape, or null if the skill has none.
     */
    fun getSkillCape(skill: SkillBase): Item? = skillCapes[skill.name]?.get()

    // Keyed by skill name, which is what getSkillCape looks up. Each cape is named <lowercase
    // name>_cape, stacks to one and takes the first of the skill's colours. The map is unset until
    // this line runs, so getSkillCape must not be called from an earlier initialiser.
    private val skillCapes = Skills.all.associate { skill ->
        skill.name to item("${skill.name.lowercase()}_cape") { ItemCape(props().stacksTo(1), skill.colors.first) }
    }

    // Each system adds its kits through add and keeps the result as the kit, which is why
    // ItemGroups can read Metal.bronze.bar. The kits are made when the object is first touched,
    // and the init block makes sure that happens.
    object Metal : KitSystem<MetalItemKit>("metal") {
        val bronze = add(MetalItemKit("bronze", 1, 12.5, 0xB87333))
        val iron = add(MetalItemKit("iron", 15, 25.0, 0x8A8A8A))
        val steel = add(MetalItemKit("steel", 30, 37.5, 0xB4B4B4))
        val black = add(MetalItemKit("black", 35, 40.0, 0x2A2A2A))
        val white = add(MetalItemKit("white", 40, 45.0, 0xF0F0F0))
        val mithril = add(MetalItemKit("mithril", 50, 50.0, 0x4B4B8C))
        val adamant = add(MetalItemKit("adamant", 70, 62.5, 0x3C6E3C))
        val rune = add(MetalItemKit("rune", 85, 75.0, 0x3CA0B4))
        val dragon = add(MetalItemKit("dragon", 90, 90.0, 0xB42828))
    }

    // The Gem kits and CombinationStaves read these rune kits by field name, so renaming one here
    // means changing those uses too.
    object Rune : KitSystem<RuneItemKit>("rune") {
        val air = add(RuneItemKit("air", 1, 5.0))
        val mind = add(RuneItemKit("mind", 2, 5.5))
        val water = add(RuneItemKit("water", 5, 6.0))
        val earth = add(RuneItemKit("earth", 9, 6.5))
        val fire = add(RuneItemKit("fire", 14, 7.0))
        val body = add(RuneItemKit("body", 20, 7.5))
        val cosmic = add(RuneItemKit("cosmic", 27, 8.0))
        val chaos = add(RuneItemKit("chaos", 35, 8.5))
        val astral = add(RuneItemKit("astral", 40, 8.7))
        val nature = add(RuneItemKit("nature", 44, 9.0))
        val law = add(RuneItemKit("law", 54, 9.5))
        val death = add(RuneItemKit("death", 65, 10.0))
        val blood = add(RuneItemKit("blood", 77, 10.5))
    }

    object Wood : KitSystem<WoodItemKit>("wood") {
        val common = add(WoodItemKit("common", 1, 25.0, 1)).apply {
            // Only the common wood has no stringing recipe, so its strung bows get a plain value.
            ItemValues.builtin {
                // The strung shortbow is worth twice the kit's experience and the strung longbow
                // three times, both truncated by toInt; an experience of 37.5 would give 75 and
                // 112.
                shortbow.strung.baseValue((experience * 2).toInt())
                longbow.strung.baseValue((experience * 3).toInt())
            }
        }
        val oak = add(WoodItemKit("oak", 15, 37.5, 10))
        val willow = add(WoodItemKit("willow", 30, 67.5, 20))
        val maple = add(WoodItemKit("maple", 45, 100.0, 30))
        val yew = add(WoodItemKit("yew", 60, 175.0, 40))
        val magic = add(WoodItemKit("magic", 75, 250.0, 50))
    }

    // Wraps existing vanilla blocks instead of registering new ones; commonLogs reads the logs of
    // these kits.
    object VanillaWood : KitSystem<VanillaWoodKit>("vanillaWood") {
        val oak = add(VanillaWoodKit("oak", Blocks.OAK_LOG, Blocks.OAK_PLANKS))
        val spruce = add(VanillaWoodKit("spruce", Blocks.SPRUCE_LOG, Blocks.SPRUCE_PLANKS))
        val birch = add(VanillaWoodKit("birch", Blocks.BIRCH_LOG, Blocks.BIRCH_PLANKS))
    }

    // These metals' bars and storage blocks go in the jewellery tab, as CraftingItemKit sets.
    object Crafting : KitSystem<CraftingItemKit>("crafting") {
        val silver = add(CraftingItemKit("silver", 20, 13.7, 0xC0C0C0))
        val gold = add(CraftingItemKit("gold", 40, 22.5, 0xFFD700))
        val ebony = add(CraftingItemKit("ebony", 60, 40.0, 0x3B2F2F))
    }

    object Gem : KitSystem<GemItemKit>("gem") {
        /**
         * The rune is passed as a lambda, so Rune.water.rune is read when the kit calls it, not
         * while Gem is being built.
         */
        val sapphire = add(GemItemKit("sapphire", 1.0, 0x0F52BA, { Rune.water.rune }))
        val emerald = add(GemItemKit("emerald", 2.0, 0x50C878, { Rune.air.rune }))
        val ruby = add(GemItemKit("ruby", 3.0, 0xE0115F, { Rune.fire.rune }))
        val diamond = add(GemItemKit("diamond", 4.0, 0xB9F2FF, { Rune.earth.rune }))
        val dragonstone = add(GemItemKit("dragonstone", 5.0, 0x9B30FF, { Rune.cosmic.rune }))
    }

    object Leather : KitSystem<LeatherItemKit>("leather") {
        val common = add(LeatherItemKit("common", 1.0, 0x8B5A2B))
        val polar = add(LeatherItemKit("polar", 2.0, Colors.Leather.polar))
        /**
         * Only black is flagged as dragonhide; the other leathers take the default.
         */
        val black = add(LeatherItemKit("black", 4.0, 0x202020, isDragonhide = true))
    }

    object Fish : KitSystem<FishItemKit>("fish") {
        /**
         * Each fish takes the registry object of its tool field rather than the item, plus the
         * biome group it is caught in; shrimp and monkfish share the small net.
         */
        val shrimp = add(FishItemKit("shrimp", 1.0, smallFishingNet, FishingBiomeGroup.availableInOceans))
        val trout = add(FishItemKit("trout", 3.0, lureFishingRod, FishingBiomeGroup.availableInRivers))
        val lobster = add(FishItemKit("lobster", 7.0, fishingCage, FishingBiomeGroup.availableInOceans))
        val monkfish = add(FishItemKit("monkfish", 11.0, smallFishingNet, FishingBiomeGroup.availableInOceans))
        val shark = add(FishItemKit("shark", 15.0, fishingHarpoon, FishingBiomeGroup.availableInOceans))
    }

    object Barrows : KitSystem<BarrowsItemKit>("barrows") {
        /**
         * builder turns the finished kit into the function that fills its combat-type stats, for
         * example ::BarrowsDharokBuilder. The kit gets a single barrows-tab, stack-of-one
         * properties object, and its weapon supplier makes an ItemMeleeWeapon.
         */
        private fun kit(name: String, type: CombatType, builder: (BarrowsItemKit) -> (EquipmentDetails.CombatTypeBuilder) -> Unit) =
            add(BarrowsItemKit(props(ItemGroups.barrowsItems).stacksTo(1), name, { ItemMeleeWeapon(props(ItemGroups.barrowsItems).stacksTo(1)) },
                { BarrowsArmorModels(name) }) {
                // The kit is captured here because, inside the builtin lambda, this means that
                // lambda's receiver (the one invoke is called on), not the kit.
                val kit = this
                // Registers the kit's equipment details under its combat type; for example, ahrim
                // goes under magic and karil under ranged.
                builtin(EquipmentDetails) { invoke(type, builder(kit)) }
            })

        val ahrim = kit("ahrim", CombatTypes.magic, ::BarrowsAhrimBuilder)
        val dharok = kit("dharok", CombatTypes.melee, ::BarrowsDharokBuilder)
        val guthan = kit("guthan", CombatTypes.melee, ::BarrowsGuthanBuilder)
        val karil = kit("karil", CombatTypes.ranged, ::BarrowsKarilBuilder)
        val torag = kit("torag", CombatTypes.melee, ::BarrowsToragBuilder)
        val verac = kit("verac", CombatTypes.melee, ::BarrowsVeracBuilder)

        /**
         * The set effect of a barrows weapon: script runs on attacks of combatType while the
         * wearer has kit's full set on.
         */
        fun barrowsPassive(combatType: CombatType, kit: BarrowsItemKit, script: SpecialAttackScript) =
            EquipmentPassive(combatType, script) { kit.hasFullSet(it) }
    }

    object God : KitSystem<GodItemKit>("god") {
        /**
         * Every god wars kit gets one-stack misc properties, its combat type, and armour models
         * named after the god; colors is a pair of tints.
         */
        private fun godWars(name: String, colors: Pair<Int, Int>, type: CombatType) =
            GodWarsKit.Data(props().stacksTo(1), type) { GodWarsArmorModels(name) }.makeKit(name, colors)

        val armadyl = add(GodItemKit("armadyl", godWars("armadyl", 0xE0E0E0 to 0x3C7F9F, CombatTypes.ranged)))
        val bandos = add(GodItemKit("bandos", godWars("bandos", 0x6E5A3C to 0x4F6F2F, CombatTypes.melee)))
        val saradomin = add(GodItemKit("saradomin", godWars("saradomin", 0x3C64C8 to 0xE0C030, CombatTypes.magic)))
        val zamorak = add(GodItemKit("zamorak", godWars("zamorak", 0xA01E1E to 0x202020, CombatTypes.magic)))
        /**
         * Zaros is given null instead of a god wars kit.
         */
        val zaros = add(GodItemKit("zaros", null))
    }

    object Ore : KitSystem<OreItemKit>("ore") {
        /**
         * Each ore below takes its own section of RSMCConfig.Ores; OreBlockProvider reads the
         * timer of such a section through a lambda.
         */
        private val ores = RSMCConfig.Ores
        val copper = add(OreItemKit("copper", 0, ores.copper, 3f, 0xB87333, 20))
        val tin = add(OreItemKit("tin", 0, ores.tin, 3f, 0xD3D4D5, 20))
        val iron = add(OreItemKit("iron", 1, ores.iron, 3f, 0xA19D94, 40))
        val silver = add(OreItemKit("silver", 1, ores.silver, 3f, 0xC0C0C0, 40))
        val coal = add(OreItemKit("coal", 1, ores.coal, 3f, 0x202020, 40))
        val gold = add(OreItemKit("gold", 2, ores.gold, 3f, 0xFFD700, 60))
        val mithril = add(OreItemKit("mithril", 2, ores.mithril, 4f, 0x4B4B8C, 80))
        val adamant = add(OreItemKit("adamant", 3, ores.adamant, 5f, 0x3C6E3C, 100))
        val rune = add(OreItemKit("rune", 3, ores.rune, 6f, 0x3CA0B4, 120))
        val dragon = add(OreItemKit("dragon", 4, ores.dragon, 8f, 0xB42828, 160))
    }

    object Crop : KitSystem<CropItemKit>("crop") {
        val onion = add(CropItemKit("onion", 0xE8D8A0, 1, 8.0))
        val flax = add(CropItemKit("flax", 0x7F9FDF, 5, 9.5))
        val cabbage = add(CropItemKit("cabbage", 0x7FBF5F, 7, 10.0))
        val tomato = add(CropItemKit("tomato", 0xD8301F, 12, 12.5))
        val limpwurt = add(CropItemKit("limpwurt", 0xBF7F3F, 26, 21.5))
        val snapegrass = add(CropItemKit("snapegrass", 0x5FAF3F, 61, 82.0))
        val potato = add(CropItemKit("potato", 0xC8A060, 4, 9.0))
        val sweetcorn = add(CropItemKit("sweetcorn", 0xF0D040, 20, 17.0))
    }

    // CleanHerbsBuiltin walks Herb by index, so a kit's position here sets its clean herb's
    // Herblore level and experience. The kit at index 0 needs level 0 and gives 10, and the kit at
    // index 3 needs 30 and gives 40. Inserting a herb shifts every later one.
    object Herb : KitSystem<HerbItemKit>("herb") {
        val guam = add(HerbItemKit("guam", 9, 11.0))
        val marrentill = add(HerbItemKit("marrentill", 14, 13.5))
        val tarromin = add(HerbItemKit("tarromin", 19, 16.0))
        val ranarr = add(HerbItemKit("ranarr", 32, 27.0))
        val kwuarm = add(HerbItemKit("kwuarm", 56, 41.0))
        val snapdragon = add(HerbItemKit("snapdragon", 62, 61.5))
        val lantadyme = add(HerbItemKit("lantadyme", 73, 67.5))
        val dwarfweed = add(HerbItemKit("dwarfweed", 79, 76.5))
    }

    // Berries reuse CropItemKit under their own system name, berry, so they are kept apart from
    // Crop's kits.
    object Berry : KitSystem<CropItemKit>("berry") {
        val redberry = add(CropItemKit("redberry", 0xC8201E, 10, 11.5))
        val cadavaberry = add(CropItemKit("cadavaberry", 0x7F1F5F, 22, 18.0))
        val dwellberry = add(CropItemKit("dwellberry", 0x3F5FBF, 36, 31.5))
        val jangerberry = add(CropItemKit("jangerberry", 0x5FAF1F, 48, 50.5))
        val whiteberry = add(CropItemKit("whiteberry", 0xF0F0E8, 59, 78.0))
        val blueberry = add(CropItemKit("blueberry", 0x3F3FBF, 28, 25.0))
        val poisonIvy = add(CropItemKit("poison_ivy", 0x2F7F2F, 70, 120.0))
        val strawberry = add(CropItemKit("strawberry", 0xE0304F, 31, 26.0))
        val grape = add(CropItemKit("grape", 0x6F2F8F, 36, 40.0))
    }

    object Fruit : KitSystem<FruitItemKit>("fruit") {
        /**
         * Packs the fruit and leaf tints into FruitItemKit.Colors before adding the kit.
         */
        private fun fruit(name: String, fruit: Int, leaves: Int, level: Int, exp: Double) =
            add(FruitItemKit(name, FruitItemKit.Colors(fruit, leaves), level, exp))
        val apple = fruit("apple", 0xD8301F, 0x3F8F2F, 27, 22.0)
        val banana = fruit("banana", 0xF0E040, 0x4F9F2F, 33, 28.0)
        val orange = fruit("orange", 0xF0901F, 0x3F8F2F, 39, 35.5)
        val cherry = fruit("cherry", 0xA01020, 0x3F8F2F, 42, 40.0)
        val pineapple = fruit("pineapple", 0xE0C030, 0x5F8F2F, 51, 57.0)
        val papaya = fruit("papaya", 0xF07F30, 0x3F7F2F, 57, 72.0)
        val coconut = fruit("coconut", 0x7F5F3F, 0x4F8F2F, 68, 110.5)
        val lemon = fruit("lemon", 0xF0F050, 0x3F8F2F, 45, 45.0)
    }

    object Potion {
        /**
         * Registers potion_1 to potion_4 as one-stack ItemPotion items in misc, each holding its
         * dose count.
         */
        private fun dose(n: Int) = item("potion_$n") { ItemPotion(props().stacksTo(1), n) }
        val dose1 = dose(1)
        val dose2 = dose(2)
        val dose3 = dose(3)
        val dose4 = dose(4)
        /**
         * Index i holds the potion of i + 1 doses, which get relies on.
         */
        val all = listOf(dose1, dose2, dose3, dose4)

        /**
         * Any stack whose call does not yield an ItemPotion gives 0 through the safe cast, not an
         * error.
         */
        fun countDoses(stack: ItemStack) = (stack.m_41720_() as? ItemPotion)?.doses ?: 0

        /**
         * The potion of index + 1 doses, or null outside 0..3.
         */
        operator fun get(index: Int): Item? = all.getOrNull(index)?.get()
    }

    object CombinationStaves {
        /**
         * Resolves the registered elemental staff, so call this only after registration; the stack
         * pairs the given wood with the water and fire rune kits.
         */
        fun steam(wood: WoodItemKit): ItemStack = elementalStaff.get().getItem(wood, Rune.water, Rune.fire)
    }

    init {
        // The list is thrown away; naming each nested object forces its initialiser to run now, so
        // every kit registers its entries before the registers fire.
        listOf(Metal, Rune, Wood, VanillaWood, Crafting, Gem, Leather, Fish, Barrows, God, Ore, Crop, Herb, Berry, Fruit, Potion, CombinationStaves)
        // Data builtins: the water vial liquid, and the clean herbs, one per herb kit as
        // CleanHerbsBuiltin describes.
        builtin(Liquids, WaterVialBuiltin)
        builtin(Herbs, CleanHerbsBuiltin)
        // Gives this vanilla item a base value of 1.
        builtin(ItemValues) { Items.f_42398_.baseValue(1) }
        // antiDragonShield.get() sits inside the lambda, so the shield is resolved when the
        // builtin runs, not during this init, when it is not yet registered.
        builtin(EquipmentDetails) { AntiDragonShieldBuilder(antiDragonShield.get())(this, it) }
    }
}
