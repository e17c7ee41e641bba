package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.CleanDropsEvent
import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * An item that, carried by the killer, may remove drops of a kill. Returns true if it did
 * something.
 */
interface DropCleaner {
    fun clean(event: CleanDropsEvent): Boolean

    /**
     * Lets each distinct cleaner item in the killer's inventory clean the drops once.
     */
    companion object Handler {
        @SubscribeEvent
        fun onCleanDrops(event: CleanDropsEvent) {
            // Only players are handled; other killers' drops are left as they are.
            val player = event.entityLiving as? Player ?: return
            val inv = player.f_36093_
            (inv.items + inv.offhand).map { it.m_41720_() }.distinct()
                .filterIsInstance<DropCleaner>().forEach { it.clean(event) }
        }
    }
}
