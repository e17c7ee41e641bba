/*
 * Holds the deferred register for the mod's sound events and registers each music track under the
 * rsmc namespace. The private fields keep the registry objects, and the public getters read them.
 */
package com.teltavel.rsmc.library.sound

import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

/**
 * The mod's sounds: the music of the runecrafting realms.
 */
object SoundLibrary {
    /**
     * Forge registers these entries only after this register has been added to the mod event bus.
     */
    val sounds: DeferredRegister<SoundEvent> = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rsmc")

    private val isleOfEverywhereSound = music("isle_of_everywhere")
    private val heartAndMindSound = music("heart_and_mind")
    private val laMortSound = music("la_mort")
    private val downToEarthSound = music("down_to_earth")
    private val runeEssenceSound = music("rune_essence")
    private val darkerThreadsSound = music("darker_threads")
    private val miracleDanceSound = music("miracle_dance")

    /**
     * Each getter calls get() on every read, so it fails if it is read before registration.
     */
    val isleOfEverywhere: SoundEvent get() = isleOfEverywhereSound.get()
    val heartAndMind: SoundEvent get() = heartAndMindSound.get()
    val laMort: SoundEvent get() = laMortSound.get()
    val downToEarth: SoundEvent get() = downToEarthSound.get()
    val runeEssence: SoundEvent get() = runeEssenceSound.get()
    val darkerThreads: SoundEvent get() = darkerThreadsSound.get()
    val miracleDance: SoundEvent get() = miracleDanceSound.get()

    /**
     * The registry name and the event's location are both music.<name>; for example,
     * music("la_mort") gives rsmc:music.la_mort.
     */
    private fun music(name: String) = sounds.register("music.$name") { SoundEvent(ResourceLocation("rsmc", "music.$name")) }
}
