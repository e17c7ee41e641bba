package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * A log broken by a player rolls its table (a vanilla log the `log.vanilla.<wood>` one); listeners
 * of [AutoInjectHarvest] may add to the drops, which go straight into the player's inventory.
 */
object LogDropsHandler {
    @SubscribeEvent
    fun onBreak(event: BlockEvent.BreakEvent) {
        val player = event.player
        // Only the server rolls, so the drops are given once and never a second time on the
        // client.
        if (event.world.isClientSide) return
        val block = event.state.block
        // A mod log names its own table and a vanilla log uses its wood's table; any other block
        // returns here untouched.
        val table = (block as? BlockLogGen)?.dropTable
            ?: ItemLibrary.VanillaWood.find { it.log == block }?.let { "log.vanilla.${it.materialName}" } ?: return
        val drops = table.drops().getResult(DropTableContext.create(player, null, player.random, DropSource.BLOCK)).items.toMutableList()
        // Listeners add to this same list before it is handed out, so their additions are given
        // too.
        AutoInjectHarvest(player, event.state, drops).post()
        drops.forEach { player.m_36356_(it) }
    }
}
