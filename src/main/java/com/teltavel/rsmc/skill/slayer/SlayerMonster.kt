package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * A monster slayer tasks can be given for; [weight] is its relative chance among the tasks a
 * player can get.
 */
class SlayerMonster(
    val id: String,
    val displayName: String,
    val weight: Double,
    val combatLevel: Int,
    val icon: () -> ItemStack,
    val entity: () -> EntityType<*>,
    val slayerLevel: Int,
    val requirements: List<SlayerTaskRequirement>,
) {
    /**
     * The Slayer level must be at least slayerLevel. An empty requirements list leaves only that
     * level check.
     */
    fun canAssign(player: Player) =
        player.rsmc.skills[Skills.SLAYER].currentLevel >= slayerLevel && requirements.all { it.isMet(player) }
}
