package com.teltavel.rsmc.packets

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

/**
 * Encodes, decodes and handles one message type; each message's companion is its handler.
 */
abstract class GenericPacketHandler<T : Any> {
    /**
     * The class the channel binds to this handler's id.
     */
    abstract fun getMessageClass(): Class<T>
    abstract fun encode(packet: T, buffer: FriendlyByteBuf)
    abstract fun decode(buffer: FriendlyByteBuf): T

    /**
     * Runs on the server with the player who sent the message.
     */
    open fun handleServer(packet: T, player: ServerPlayer?) {}

    /**
     * Runs on the client. Both handlers default to nothing, so a one-way message overrides only
     * its receiving side.
     */
    open fun handleClient(packet: T) {}
}
