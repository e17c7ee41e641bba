package com.teltavel.rsmc.skill.slayer

import net.minecraft.world.entity.player.Player

/**
 * A condition a player must meet to be given a slayer task.
 */
interface SlayerTaskRequirement {
    /**
     * Checked at assignment; all of a monster's requirements must hold.
     */
    fun isMet(player: Player): Boolean
}
