package com.teltavel.rsmc.recipe.fishing

import net.minecraft.core.Holder
import net.minecraft.tags.BiomeTags
import net.minecraft.world.level.biome.Biome

/**
 * Where a catch can be fished: [oceans] true for oceans only, false for anywhere but oceans;
 * [rivers] true for rivers only.
 */
class FishingBiomeGroup(val oceans: Boolean?, val rivers: Boolean = false) {
    fun contains(biome: Holder<Biome>) =
        (oceans == null || oceans == biome.`is`(BiomeTags.IS_OCEAN)) && (!rivers || biome.`is`(BiomeTags.IS_RIVER))

    companion object {
        @JvmField val availableInOceans = FishingBiomeGroup(true)
        @JvmField val unavailableInOceans = FishingBiomeGroup(false)
        @JvmField val availableInRivers = FishingBiomeGroup(null, true)
    }
}
