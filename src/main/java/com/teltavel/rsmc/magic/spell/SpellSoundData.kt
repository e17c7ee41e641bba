package com.teltavel.rsmc.magic.spell

import net.minecraft.sounds.SoundEvent

/**
 * The sound a spell makes when cast, at a pitch picked between minPitch and maxPitch.
 */
class SpellSoundData(val sound: SoundEvent, val volume: Float, val minPitch: Float, val maxPitch: Float)
