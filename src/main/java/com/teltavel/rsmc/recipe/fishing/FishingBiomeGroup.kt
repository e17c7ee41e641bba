package com.teltavel.rsmc.recipe.fishing

/**
 * Where a catch can be fished: [oceans] true for oceans only, false for anywhere but oceans;
 * [rivers] true for rivers only.
 */
class FishingBiomeGroup(val oceans: Boolean?, val rivers: Boolean = false) {
    companion object {
        @JvmField val availableInOceans = FishingBiomeGroup(true)
        @JvmField val unavailableInOceans = FishingBiomeGroup(false)
        @JvmField val availableInRivers = FishingBiomeGroup(null, true)
    }
}
