/*
 * Checks library objects against the Forge registries. The first test pairs each of seven
 * runecrafting realm biomes with its expected music. For each pair, the biome must be the very
 * instance registered under its id and must use the shared empty spawn settings. Its background
 * music event must be the same sound instance the sound registry holds under that sound's name.
 * The second test pins the first three metal material names and the registry keys of sample kit
 * items, which follow the pattern "rsmc:<material>_<part>".
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class LibraryTest {
    init {
        TestMod
    }

    @Test
    fun `the runecrafting realms are registered without spawns and with their own music`() {
        // One pair per realm; a realm added to BiomeLibrary is only covered once its pair is
        // listed here.
        val realms = listOf(
            BiomeLibrary.astral to SoundLibrary.isleOfEverywhere, BiomeLibrary.body to SoundLibrary.heartAndMind,
            BiomeLibrary.death to SoundLibrary.laMort, BiomeLibrary.earth to SoundLibrary.downToEarth,
            BiomeLibrary.essence to SoundLibrary.runeEssence, BiomeLibrary.infinity to SoundLibrary.darkerThreads,
            BiomeLibrary.mind to SoundLibrary.miracleDance,
        )
        realms.forEach { (biome, music) ->
            assertSame(biome.get(), ForgeRegistries.BIOMES.getValue(biome.id))
            // assertSame checks identity with MobSpawnSettings.EMPTY, so separately built settings
            // that happen to be empty would fail.
            assertSame(MobSpawnSettings.EMPTY, biome.get().mobSettings)
            assertSame(music, biome.get().specialEffects.backgroundMusic.get().event)
            assertSame(music, ForgeRegistries.SOUND_EVENTS.getValue(music.registryName))
        }
        // Pins the full name of one sound, including the "rsmc" namespace and the "music." prefix,
        // which the identity checks above do not show.
        assertEquals(ResourceLocation("rsmc", "music.miracle_dance"), SoundLibrary.miracleDance.registryName)
    }

    @Test
    fun `kits register their items under the material's name, in declaration order`() {
        // Resolves an item-like to its registry key as text, such as "rsmc:bronze_bar" for the
        // bronze bar.
        fun name(item: net.minecraft.world.level.ItemLike) = ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString()
        // take(3) depends on Metal iterating in declaration order, so reordering the metals breaks
        // this line.
        assertEquals(listOf("bronze", "iron", "steel"), ItemLibrary.Metal.take(3).map { it.materialName })
        assertEquals("rsmc:bronze_bar", name(ItemLibrary.Metal.bronze.bar))
        assertEquals("rsmc:astral_rune", name(ItemLibrary.Rune.astral.rune))
        assertEquals("rsmc:sapphire_gem", name(ItemLibrary.Gem.sapphire.gem))
        assertEquals("rsmc:dharok_weapon", name(ItemLibrary.Barrows.dharok.weapon))
        // The !! throws if bandos has no godWars kit, which fails the test before the name is
        // compared.
        assertEquals("rsmc:bandos_godsword", name(ItemLibrary.God.bandos.godWars!!.sword))
        assertEquals("rsmc:flax_seed", name(ItemLibrary.Crop.flax.seed))
    }
}
