package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.PlayerDataMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.entity.npc.Villager
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.NetworkHooks

/**
 * A player's shops, the data its client is sent at login, and its boosts wearing off.
 */
object PlayerEventHandler {
    /**
     * Ticks between two steps of every skill's boost towards zero.
     */
    private const val BOOST_INTERVAL = 1200

    /**
     * A villager with a shop opens it in place of its trades.
     */
    @SubscribeEvent
    fun openShop(event: PlayerInteractEvent.EntityInteract) {
        val villager = event.target as? Villager ?: return
        // Only villagers with a matching shop are taken over; others keep their trades.
        EntityShops.findMatchingShop(villager) ?: return
        // Cancelled before the server-player check, so the client side also skips the vanilla
        // trades.
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
        val player = event.player as? ServerPlayer ?: return
        val provider = SimpleMenuProvider({ id, inventory, _ -> ContainerShop(id, inventory, villager.id) }, villager.displayName)
        // The villager id goes into the opening buffer as well as the server's menu.
        NetworkHooks.openGui(player, provider) { it.writeInt(villager.id) }
    }

    @SubscribeEvent
    fun sendPlayerData(event: PlayerEvent.PlayerLoggedInEvent) {
        // Loads the joining player's data, so it is among those sent.
        event.player.rsmc
        PlayerDataMessage.sendAll()
    }

    @SubscribeEvent
    fun normalizeBoosts(event: TickEvent.PlayerTickEvent) {
        val player = event.player
        // END only, so once per tick; tickCount 0, 1200, 2400 all pass, so the first step comes on
        // the first tick.
        if (event.phase != TickEvent.Phase.END || player.tickCount % BOOST_INTERVAL != 0) return
        Skills.all.forEach { player.rsmc.skills[it].normalizeBoost(player) }
    }
}
