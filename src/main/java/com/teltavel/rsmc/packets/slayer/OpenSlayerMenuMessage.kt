package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.slayer.ScreenSlayer
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.TranslatableComponent

/**
 * Tells a client to open the slayer screen of the slayer master [key], titled by the description
 * id of the item that opened it.
 */
class OpenSlayerMenuMessage(private val descId: String, private val key: String) {
    companion object : GenericPacketHandler<OpenSlayerMenuMessage>() {
        private val messageClass = OpenSlayerMenuMessage::class.java

        override fun getMessageClass(): Class<OpenSlayerMenuMessage> = messageClass

        override fun encode(packet: OpenSlayerMenuMessage, buffer: FriendlyByteBuf) {
            // The field order must match decode: descId, then key.
            buffer.m_130070_(packet.descId)
            buffer.m_130070_(packet.key)
        }

        override fun decode(buffer: FriendlyByteBuf) = OpenSlayerMenuMessage(buffer.m_130277_(), buffer.m_130277_())

        override fun handleClient(packet: OpenSlayerMenuMessage) {
            // descId is used as a translation key for the screen's title.
            Minecraft.m_91087_().m_91152_(ScreenSlayer(TranslatableComponent(packet.descId), packet.key))
        }
    }
}
