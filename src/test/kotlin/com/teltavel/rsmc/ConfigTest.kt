/*
 * Tests the common TOML config file. It checks that every key is written with its default, that an
 * edited value is picked up by RSMCConfig.loadConfigs, and that an out-of-range value is reset to
 * its default in memory and on disk. file opens and loads the config from disk on each call, so
 * each read sees the file's current contents.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import net.minecraftforge.fml.loading.FMLPaths
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConfigTest {
    init {
        TestMod
    }

    private val path = FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml")

    private fun file() = CommentedFileConfig.of(path).apply { load() }

    @Test
    fun `the config file holds every key with its default`() {
        val config = file()
        assertEquals(true, config.get<Boolean>("prayer.ectofuntus.enable"))
        assertEquals(128, config.get<Int>("prayer.ectofuntus.chance"))
        assertEquals(false, config.get<Boolean>("prayer.rightClickToBuryBones"))
        assertEquals("PRESET", config.get<Any>("runecrafting.runeAltarGenerationType").toString())
        assertEquals(true, config.get<Boolean>("mobs.mobsOnlyDropItemsFromCombat"))
        // The webhook default is the text "null", not a missing value.
        assertEquals("null", config.get<String>("discord.dropsWebhook"))
        assertEquals(true, config.get<Boolean>("misc.serverBlockCrafting"))
        assertEquals(false, config.get<Boolean>("vanilla.enableEmerald"))
        val ores = listOf("essence", "copper", "tin", "iron", "silver", "coal", "gold", "gem", "mithril", "adamant", "rune", "dragon")
        // Every one of the 12 ores must have all 5 keys, 60 keys in total; the message names any
        // missing key.
        for (ore in ores) for (key in listOf("timer", "maxVein", "maxHeight", "count", "enabled"))
            assertTrue(config.contains("ores.$ore.$key"), "ores.$ore.$key")
        assertEquals(1420, config.get<Int>("ores.gold.timer"))
        // The timer's comment text is stored in the file alongside its value.
        assertTrue(config.getComment("ores.gold.timer").contains("Timers measured in ticks"))
    }

    @Test
    fun `an edited value is read back and an out of range one is set to its default`() {
        // The edits are saved and the file closed before loadConfigs reads it.
        file().apply {
            set<Int>("ores.tin.timer", 100)
            set<Int>("ores.iron.count", 999)
            save()
            close()
        }
        RSMCConfig.loadConfigs()
        assertEquals(100, RSMCConfig.Ores.tin.timer.get())
        // 999 is out of range for the iron count, so both the loaded value and the file hold the
        // default 8.
        assertEquals(8, RSMCConfig.Ores.iron.count.get())
        assertEquals(8, file().get<Int>("ores.iron.count"))
    }
}
