package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Cancelable event for a seed about to be planted at pos.
 */
class PlantSeedEvent(val player: Player, val world: Level, val pos: BlockPos, val stack: ItemStack) : RSMCEntityEvent(player) {
    /**
     * Cancelable, so a listener can stop the seed being planted.
     */
    override fun isCancelable() = true
}
