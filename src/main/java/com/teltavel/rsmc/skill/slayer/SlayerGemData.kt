package com.teltavel.rsmc.skill.slayer

/**
 * The slayer side of a gem kit: its tier and whether the tasks it gives are capped to that tier.
 */
data class SlayerGemData(val tierValue: Double, val capSlayerRange: Boolean) {
    /**
     * A capped gem gives only monsters up to its tier's share of the Slayer levels, 20 levels a
     * tier; an uncapped one gives any.
     */
    fun canGive(monster: SlayerMonster) = !capSlayerRange || monster.slayerLevel <= tierValue * LEVELS_PER_TIER

    companion object {
        /**
         * Tier 2.5 caps tasks at Slayer level 50; tier 1 caps them at 20.
         */
        private const val LEVELS_PER_TIER = 20
    }
}
