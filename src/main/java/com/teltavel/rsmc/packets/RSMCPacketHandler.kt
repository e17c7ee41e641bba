/*
 * Sets up the mod's single network channel, registers every message handler on it and sends
 * messages through it. Client and server both accept only the version string "1", so a peer whose
 * channel reports a different version is refused.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.fml.LogicalSide
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

object RSMCPacketHandler {
    private const val VERSION = "1"
    private val channel: SimpleChannel =
        NetworkRegistry.newSimpleChannel(ResourceLocation("rsmc", "main"), { VERSION }, VERSION::equals, VERSION::equals)

    /**
     * Every message's handler, in the order of their ids.
     */
    private val handlers: List<GenericPacketHandler<*>> = listOf(
        ExperienceMessage, SetCooldown, SetBonusMessage, GuideClickedMessage, SetCompostAttribute, OpenSlayerMenuMessage, PlayerDataMessage,
    )

    /**
     * This must run on both sides before any message is sent. A message's id is its position in
     * handlers, so adding or reordering entries changes ids, and both sides need the same list.
     */
    fun register() {
        handlers.forEachIndexed { id, handler -> register(id, handler) }
    }

    private fun <T : Any> register(id: Int, handler: GenericPacketHandler<T>) {
        channel.registerMessage(id, handler.getMessageClass(), handler::encode, handler::decode) { packet, supplier ->
            val context = supplier.get()
            // Handling is queued onto the game's main thread instead of running on the network
            // thread. The receiving side decides the path: handleServer gets the sending player,
            // and handleClient gets only the packet.
            context.enqueueWork {
                if (context.direction.receptionSide == LogicalSide.SERVER) handler.handleServer(packet, context.sender)
                else handler.handleClient(packet)
            }
            // The packet is marked handled at once, before the queued work runs.
            context.packetHandled = true
        }
    }

    fun send(target: PacketDistributor.PacketTarget, message: Any) {
        channel.send(target, message)
    }

    fun sendToServer(message: Any) {
        channel.sendToServer(message)
    }
}
