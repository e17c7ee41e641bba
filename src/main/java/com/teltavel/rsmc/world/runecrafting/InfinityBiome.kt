/*
 * A singleton Biome factory usable anywhere a () -> Biome function is accepted.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

internal object InfinityBiome : () -> Biome {
    /**
     * Delegates to BiomeLibrary.withoutSpawns with the Biomes.f_186756_ key and the darkerThreads
     * sound.
     */
    override fun invoke(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_186756_, SoundLibrary.darkerThreads)
}
