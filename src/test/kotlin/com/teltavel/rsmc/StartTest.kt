/*
 * Checks the mod's start-up and the saving and loading of player data across a server stop and
 * start. The first test looks for the common config file, the gold coin under rsmc:gold_coin in
 * the Forge item registry, and a silent "transfer withdraw 5" command. The second changes gold and
 * Fishing experience, stops the server through Example, empties the in-memory data and starts
 * again through TestMod to read the data back.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setAllPlayerData
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import java.io.File
import java.util.HashMap
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.Example
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    init {
        TestMod
    }

    @Test
    fun `the mod starts with its config, registries and commands`() {
        assertTrue(File("config/rsmc-common.toml").isFile)
        assertEquals(ItemLibrary.goldCoin.get(), ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc:gold_coin")))
        val player = TestMod.join()
        // The command returns 0 and tells the player nothing.
        assertEquals(0, TestMod.run(player, "transfer withdraw 5"))
        assertEquals(emptyList<String>(), TestMod.told(player))
    }

    @Test
    fun `player data is saved at server stop and loaded at server start`() {
        val player = TestMod.join()
        player.rsmc.addGoldPieces(player, 42)
        // 500 experience is set directly, and the level it gives is kept to compare after the
        // reload.
        player.rsmc.skills[Skills.FISHING].totalExperience = 500.0
        val level = player.rsmc.skills[Skills.FISHING].currentLevel
        Example.stop()
        // Stopping writes one file per player, named by UUID.
        assertTrue(File("rsmc/data/${player.uuid}.dat").isFile)

        // Empties the in-memory data so the values can only come back from the file.
        setAllPlayerData(false, HashMap())
        TestMod.serverStarting()
        // single fails unless exactly one loaded record has 42 gold.
        val loaded = getAllPlayerData(false)!!.values.single { it.goldPieces == 42 }
        // player.rsmc is equal to the loaded record.
        assertEquals(loaded, player.rsmc)
        assertEquals(500.0, loaded.skills[Skills.FISHING].totalExperience)
        assertEquals(level, loaded.skills[Skills.FISHING].currentLevel)
    }
}
