package com.teltavel.rsmc.packets

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * Callback run on the server with the clicked button and the sending player.
 */
typealias OnClick = (Int, Player) -> Unit

class GuideClickedMessage(private val button: Int, private val click: OnClick) {

    companion object : GenericPacketHandler<GuideClickedMessage>() {

        private val messageClass = GuideClickedMessage::class.java

        override fun getMessageClass(): Class<GuideClickedMessage> = messageClass

        override fun encode(packet: GuideClickedMessage, buffer: FriendlyByteBuf) {

            buffer.writeInt(packet.button)
            // The callback itself is sent using Java serialization
            ByteArrayOutputStream().use {
                ObjectOutputStream(it).use { oos ->
                    oos.writeObject(packet.click)
                }
                buffer.m_130087_(it.toByteArray())
            }
        }

        override fun decode(buffer: FriendlyByteBuf): GuideClickedMessage {

            val amount = buffer.readInt()

            val clickBuffer = buffer.m_130052_()

            val click =
                ByteArrayInputStream(clickBuffer).use {
                    ObjectInputStream(it).use { ois ->
                        ois.readObject() as OnClick
                    }
                }

            return GuideClickedMessage(amount, click)
        }

        override fun handleServer(packet: GuideClickedMessage, player: ServerPlayer?) {
            player?.let {
                packet.click(packet.button, it)
            }
        }
    }
}
