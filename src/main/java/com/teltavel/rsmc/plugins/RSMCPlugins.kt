/*
 * Builds the mod's PluginManager with its script providers and wrappers, lists the builtin plugins
 * and data managers, and drives loading. The first load runs each builtin plugin's setup once.
 * After that, every load rebuilds the shared properties from the plugins and has the manager load
 * every data manager with them. Anything read from properties or getInt reflects the most recent
 * load and is empty before the first one.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.event.external.scripts.DifficultyModifier
import com.teltavel.rsmc.event.external.scripts.ExperienceModifier
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.charm.scripts.Glory
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.external.EventHandlers
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.builtin.block.ExpPerItem
import com.teltavel.rsmc.plugins.builtin.block.LogDrops
import com.teltavel.rsmc.plugins.builtin.mobs.SharedMobDrops
import com.teltavel.rsmc.plugins.builtin.mobs.slayer.Gargoyle
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinAnvilRecipes
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinArtisanRecipes
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinCombinationRecipes
import com.teltavel.rsmc.plugins.builtin.recipes.BuiltinSmeltingRecipes
import com.teltavel.rsmc.plugins.builtin.spells.lunar.BuiltinLunarSpells
import com.teltavel.rsmc.plugins.builtin.shops.BuiltinShops
import com.teltavel.rsmc.plugins.builtin.potions.BuiltinPotions
import com.teltavel.rsmc.magic.charm.BuiltinCharms
import com.teltavel.rsmc.plugins.builtin.Fishing
import com.teltavel.rsmc.plugins.builtin.godwars.GodWars
import com.teltavel.rsmc.plugins.builtin.mobs.abyss.AbyssalGuardian
import com.teltavel.rsmc.plugins.builtin.mobs.abyss.AbyssalLeech
import com.teltavel.rsmc.plugins.builtin.mobs.abyss.AbyssalWalker
import com.teltavel.rsmc.plugins.builtin.mobs.nether.Blaze
import com.teltavel.rsmc.plugins.builtin.mobs.nether.Ghast
import com.teltavel.rsmc.plugins.builtin.mobs.nether.MagmaCube
import com.teltavel.rsmc.plugins.builtin.mobs.nether.WitherSkeleton
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Creeper
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Phantom
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Skeleton
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Slime
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Wolf
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Zombie
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager.Evoker
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager.Pillager
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.illager.Ravager
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Bat
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Chicken
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Cow
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Parrot
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Pig
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.passive.Sheep
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetAssemble
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanItemSetDismantle
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanScrapProcessing
import com.teltavel.rsmc.recipe.artisan.scripts.Shaped
import com.teltavel.rsmc.recipe.artisan.scripts.Shapeless
import com.teltavel.rsmc.recipe.combine.CombinationRecipeScript
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.BasicCombination
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.combat.equipment.special.GodSwordStats
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.Herbs
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.Liquids
import net.minecraftforge.fml.loading.FMLPaths

/**
 * The mod's plugins: the builtin ones and the JSON files of the game dir's `rsmc-plugins` folder.
 */
object RSMCPlugins {
    /**
     * The manager is created lazily, so the game dir path is read and the providers are registered
     * only on first use. Each register call ties a script name to its provider class.
     */
    val pluginManager by lazy {
        PluginManager(FMLPaths.GAMEDIR.get().resolve("rsmc-plugins")).apply {
            register("shaped", Shaped.Provider::class)
            register("shapeless", Shapeless.Provider::class)
            register("artisanScrapProcessing", ArtisanScrapProcessing.Provider::class)
            register("artisanItemSetAssemble", ArtisanItemSetAssemble.Provider::class)
            register("artisanItemSetDismantle", ArtisanItemSetDismantle.Provider::class)
            register("basicCombination", BasicCombination.Provider::class)
            register("itemScrapping", ItemScrapping.Provider::class)
            register("expPerItem", ExpPerItem.Provider::class)
            register("glory", Glory.Provider::class)
            register("experienceModifier", ExperienceModifier.Provider::class)
            register("difficultyModifier", DifficultyModifier.Provider::class)
            // Wrappers are registered only for the recipe and combination recipe script types,
            // each with its Wrapped constructor.
            registerWrapper(RecipeScript::class, RecipeScript::Wrapped)
            registerWrapper(CombinationRecipeScript::class, CombinationRecipeScript::Wrapped)
        }
    }

    /**
     * Values shared by every plugin, e.g. "recipe.scrap.unitsPerResource".
     */
    val properties = mutableMapOf<String, Any>()

    /**
     * These are created once with this object. load calls setup on each one only once, and calls
     * bindSharedProperties on each one on every load, in this list's order.
     */
    val plugins: List<BuiltinPlugin> = listOf(
        BuiltinArtisanRecipes(),
        BuiltinAnvilRecipes(),
        BuiltinSmeltingRecipes(),
        BuiltinCombinationRecipes(),
        GodSwordStats(),
        LogDrops(),
        Gargoyle(),
        BuiltinLunarSpells(),
        BuiltinShops(),
        BuiltinPotions(),
        BuiltinCharms(),
        GodWars(),
        Fishing(),
        AbyssalGuardian(),
        AbyssalLeech(),
        AbyssalWalker(),
        Blaze(),
        Ghast(),
        MagmaCube(),
        WitherSkeleton(),
        Creeper(),
        Phantom(),
        Skeleton(),
        Slime(),
        Wolf(),
        Zombie(),
        Evoker(),
        Pillager(),
        Ravager(),
        Bat(),
        Chicken(),
        Cow(),
        Parrot(),
        Pig(),
        Sheep(),
        SharedMobDrops(),
    )

    /**
     * This is a getter, so it builds a new list on each read. The list always holds the same
     * managers.
     */
    private val managers: List<DataManager<*>>
        get() = listOf(
            ItemVariants, ItemSets, ArtisanRecipes, AnvilRecipes, SmeltingRecipes, CombinationRecipes,
            FishingRecipes, ItemValues, SkillActions, Constructions, Herbs, Liquids, Ingredients,
            EquipmentDetails, SpellBooks, MagicSpells, Guides, DropTables, MobVariants, EventHandlers,
        )

    /**
     * Records whether the builtin plugins have had setup called, so later loads only reload data.
     */
    private var setUp = false

    /**
     * Returns null when the key is missing or its value is not a Number. A value of 2.7 gives 2,
     * because toInt truncates.
     */
    fun getInt(key: String): Int? = (properties[key] as? Number)?.toInt()

    /**
     * Sets the builtin plugins up on the first call, then (re)loads every data manager.
     */
    fun load() {
        // setUp is set before the setups run, so if one throws, the next load does not run setup
        // again.
        if (!setUp) {
            setUp = true
            plugins.forEach { it.setup() }
        }
        // The map is cleared first, so a key that no plugin binds any more does not carry over
        // from the previous load.
        properties.clear()
        // Every plugin writes into the same map, which is then handed to the plugin manager
        // together with the managers.
        plugins.forEach { it.bindSharedProperties(properties) }
        // DataManager.all may repeat managers from the list above. distinct keeps each manager
        // once, at its first position, so the listed managers keep this order, followed by any
        // others.
        pluginManager.load((managers + DataManager.all).distinct(), properties)
    }
}
