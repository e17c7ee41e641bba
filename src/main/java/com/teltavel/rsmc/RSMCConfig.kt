/*
 * Declares the mod's common settings as one Forge config spec, filled in from a single shared
 * builder while this object and its nested objects initialise. Each value is defined by pushing
 * named sections, defining the value and popping again, so keys land in nested tables such as
 * ores.copper.timer. Nested objects only define their values when first touched, so loadConfigs
 * touches them before building, then registers the spec as COMMON and binds it to rsmc-common.toml
 * in the config directory.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.electronwill.nightconfig.core.io.WritingMode
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import java.nio.file.Path
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue
import net.minecraftforge.common.ForgeConfigSpec.EnumValue
import net.minecraftforge.common.ForgeConfigSpec.IntValue
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths

@Suppress("MemberVisibilityCanBePrivate")
object RSMCConfig {
    /**
     * Every definition below, including those in Vanilla and Ores, goes through this builder, so
     * all of them must run before loadConfigs calls build().
     */
    private val builder = ForgeConfigSpec.Builder()

    /**
     * Pushing prayer and ectofuntus again for the next value reuses the same path, giving
     * prayer.ectofuntus.enable and prayer.ectofuntus.chance; chance must be at least 1.
     */
    val enableEctofuntus: BooleanValue = builder.category("prayer") { it.category("ectofuntus") { it.define("enable", true) } }
    val ectofuntusChance: IntValue = builder.category("prayer") { it.category("ectofuntus") { it.defineInRange("chance", 128, 1, Int.MAX_VALUE) } }

    val enableRuneAltarRuins: BooleanValue = builder.category("runecrafting") { it.define("enableRuneAltarRuins", true) }
    val runeRuinsChance: IntValue = builder.category("runecrafting") { it.defineInRange("runeRuinsChance", 128, 1, Int.MAX_VALUE) }
    val runeAltarGenerationType: EnumValue<RuneAltarRuinsFeature.GenerationType> = builder.category("runecrafting") { it.defineEnum("runeAltarGenerationType", RuneAltarRuinsFeature.GenerationType.PRESET) }

    val enableRuneEssencePortals: BooleanValue = builder.category("runecrafting") { it.define("enableRuneEssencePortals", true) }
    val runeEssencePortalChance: IntValue = builder.category("runecrafting") { it.defineInRange("runeEssencePortalChance", 128, 1, Int.MAX_VALUE) }

    val mobsOnlyDropItemsFromCombat: BooleanValue = builder.category("mobs") { it.define("mobsOnlyDropItemsFromCombat", true) }
    val rightClickToBuryBones: BooleanValue = builder.category("prayer") { it.define("rightClickToBuryBones", false) }
    /**
     * The default is the text "null", not a Kotlin null, so this value holds a String.
     */
    val dropsWebhook = builder.category("discord") { it.define("dropsWebhook", "null") }
    val serverBlockCrafting = builder.category("misc") { it.define("serverBlockCrafting", true) }

    /**
     * Dotted keys are split by the builder into sections, so these land in a vanilla section
     * without using category.
     */
    object Vanilla { // disabled by default
        val enableCoal = builder.define("vanilla.enableCoal", false)
        val enableCopper = builder.define("vanilla.enableCopper", false)
        val enableIron = builder.define("vanilla.enableIron", false)
        val enableGold = builder.define("vanilla.enableGold", false)
        val enableQuartz = builder.define("vanilla.enableQuartz", false)
        val enableRedstone = builder.define("vanilla.enableRedstone", false)
        val enableDiamond = builder.define("vanilla.enableDiamond", false)
        val enableLapis = builder.define("vanilla.enableLapis", false)
        val enableEmerald = builder.define("vanilla.enableEmerald", false)
    }

    object Ores {
        /**
         * Each instance defines timer, maxVein, maxHeight, count and enabled under ores.<name> as
         * its properties initialise, in that order.
         */
        class Config(
            private val name: String,
            defaultTimer: Int,
            defaultMaxVein: Int,
            defaultMaxHeight: Int,
            defaultCount: Int,
            defaultEnabled: Boolean = true
        ) {
            /**
             * Wraps defineInRange in the ores and name sections and attaches the optional comment
             * to that one value.
             */
            private fun getInt(key: String, defaultValue: Int, min: Int, max: Int, comment: String? = null): IntValue {
                // The builder attaches a comment to the next value defined, or to the next section
                // pushed, so it is set inside the sections, just before defineInRange.
                return builder.category("ores") { ores ->
                    ores.category(name) {
                        if (comment != null) it.comment(comment)
                        it.defineInRange(key, defaultValue, min, max)
                    }
                }
            }

            val timer = getInt("timer", defaultTimer, 0, Int.MAX_VALUE, "Timers measured in ticks (20 ticks = 1 second)")
            val maxVein = getInt("maxVein", defaultMaxVein, 0, 128)
            val maxHeight = getInt("maxHeight", defaultMaxHeight, -64, 320)
            val count = getInt("count", defaultCount, 0, 128)
            val enabled = builder.category("ores") { ores -> ores.category(name) { it.define("enabled", defaultEnabled) } }
        }

        /**
         * Arguments are timer, maxVein, maxHeight, count and enabled; for copper, a timer of 80
         * ticks is 4 seconds, with veins up to 8, a height limit of 128, a count of 16, and
         * disabled.
         */
        val essence = Config("essence", 20, 0, 0, 0, false)
        val copper = Config("copper", 80, 8, 128, 16, false)
        val tin = Config("tin", 80, 8, 128, 16, false)
        val iron = Config("iron", 320, 8, 64, 8, false)
        val silver = Config("silver", 640, 4, 64, 4, false)
        val coal = Config("coal", 840, 16, 64, 8, false)
        val gold = Config("gold", 1420, 4, 64, 4, false)
        val gem = Config("gem", 1280, 4, 64, 4, false)
        val mithril = Config("mithril", 3200, 8, 48, 4, false)
        val adamant = Config("adamant", 5280, 4, 32, 2, false)
        val rune = Config("rune", 8120, 4, 16, 2, false)
        val dragon = Config("dragon", 11840, 4, 0, 1, false)
    }

    fun loadConfigs() {
        // Referencing the objects runs their initialisers, which define their values on the shared
        // builder; without these lines build() would leave them out.
        Ores // Trigger init
        Vanilla // Trigger init
        val config = builder.build()
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, config)

        val path = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")
        loadConfig(config, path)
    }

    private fun loadConfig(spec: ForgeConfigSpec, path: Path) {
        // autosave writes changes back, and REPLACE overwrites the whole file on each write.
        val data = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build()
        data.load()
        // Binds the spec's values to the loaded file data, so reading a value returns what the
        // file holds.
        spec.setConfig(data)
    }

    /**
     * Defines a config value which is within the provided [category]
     */
    private inline fun <T> ForgeConfigSpec.Builder.category(category: String, block: (ForgeConfigSpec.Builder) -> T): T {
        // The pop after block returns the builder to the outer level, so the next definition is
        // not nested inside this category.
        push(category)
        val ret = block(this)
        pop()
        return ret
    }
}
