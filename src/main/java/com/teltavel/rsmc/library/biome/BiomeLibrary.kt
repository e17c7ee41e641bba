/*
 * Declares the seven runecrafting realm biomes on one deferred register under the "rsmc"
 * namespace. It also provides a helper that builds a biome without spawns from a vanilla one. The
 * entries only become live once the register is attached to the mod event bus. After that, each
 * register result resolves to its biome.
 */
package com.teltavel.rsmc.library.biome

import com.teltavel.rsmc.world.runecrafting.AstralBiome
import com.teltavel.rsmc.world.runecrafting.BodyBiome
import com.teltavel.rsmc.world.runecrafting.DeathBiome
import com.teltavel.rsmc.world.runecrafting.EarthBiome
import com.teltavel.rsmc.world.runecrafting.EssenceBiome
import com.teltavel.rsmc.world.runecrafting.InfinityBiome
import com.teltavel.rsmc.world.runecrafting.MindBiome
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.Musics
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.BiomeSpecialEffects
import net.minecraft.world.level.biome.MobSpawnSettings
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

/**
 * The runecrafting realms' biomes.
 */
object BiomeLibrary {
    val biomes: DeferredRegister<Biome> = DeferredRegister.create(ForgeRegistries.BIOMES, "rsmc")

    /**
     * Each name becomes the biome id rsmc:<name>; for example, astral becomes rsmc:astral_realm.
     */
    val astral = biomes.register("astral_realm", AstralBiome)
    val body = biomes.register("body_realm", BodyBiome)
    val death = biomes.register("death_realm", DeathBiome)
    val earth = biomes.register("earth_realm", EarthBiome)
    val essence = biomes.register("essence_realm", EssenceBiome)
    val infinity = biomes.register("infinity_realm", InfinityBiome)
    val mind = biomes.register("mind_realm", MindBiome)

    /**
     * A copy of the vanilla biome of the key with no spawns and the given music.
     */
    fun withoutSpawns(key: ResourceKey<Biome>, music: SoundEvent): Biome {
        // The key is looked up in the live biome registry, so that biome must already be
        // registered when this runs.
        val base = ForgeRegistries.BIOMES.getValue(key.location())
        val effects = base.specialEffects
        // Everything else in the base biome is kept, but spawns are emptied. The effects are
        // rebuilt from only the fog, water, water-fog and sky colours plus the music, so any other
        // special effects of the base are not carried over.
        return Biome.BiomeBuilder.from(base)
            .mobSpawnSettings(MobSpawnSettings.EMPTY)
            .specialEffects(
                BiomeSpecialEffects.Builder()
                    .fogColor(effects.fogColor).waterColor(effects.waterColor)
                    .waterFogColor(effects.waterFogColor).skyColor(effects.skyColor)
                    .backgroundMusic(Musics.createGameMusic(music))
                    .build()
            )
            .build()
    }
}
