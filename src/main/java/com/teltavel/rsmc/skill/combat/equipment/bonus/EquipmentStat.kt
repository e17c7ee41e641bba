package com.teltavel.rsmc.skill.combat.equipment.bonus

import net.minecraft.network.chat.Component

/**
 * A stat that equipment can raise, keyed by name and ordered by statIndex.
 */
interface EquipmentStat {
    val name: String
    /**
     * Unique across gear stats and skills, because gear stats are numbered after the last skill.
     */
    val statIndex: Int
    val displayName: Component
}
