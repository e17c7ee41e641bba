/*
 * A singleton Biome factory, callable directly because it implements () -> Biome.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

internal object EarthBiome : () -> Biome {
    /**
     * The result comes from BiomeLibrary.withoutSpawns given the Biomes.f_48205_ key and the
     * downToEarth sound.
     */
    override fun invoke(): Biome = BiomeLibrary.withoutSpawns(Biomes.f_48205_, SoundLibrary.downToEarth)
}
