/*
 * Carries a guide button click from client to server, made of the button index and the callback to
 * run. encode writes the int first and then the callback as Java-serialized bytes, and decode must
 * read them back in that same order. While reading, callbackFilter limits which classes may be
 * rebuilt. On the server, handleServer invokes the decoded callback with the button and the
 * sending player.
 */
package com.teltavel.rsmc.packets

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputFilter
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import com.teltavel.rsmc.skill.guide.plugin.Guides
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

        private val callbackFilter = ObjectInputFilter { info ->
            val type = info.serialClass()
            when {
                // Null or primitive classes are left UNDECIDED, neither allowed nor rejected here.
                // Any other class passes only if some registered guide's click is an instance of
                // it, and every other class is rejected.
                type == null || type.isPrimitive -> ObjectInputFilter.Status.UNDECIDED
                Guides.allItems.any { guide -> guide.click?.let { type.isAssignableFrom(it.javaClass) } == true } -> ObjectInputFilter.Status.ALLOWED
                else -> ObjectInputFilter.Status.REJECTED
            }
        }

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

            val button = buffer.readInt()

            val click =
                ByteArrayInputStream(buffer.m_130052_()).use {
                    ObjectInputStream(it).use { ois ->
                        // Only the classes of the registered guides' callbacks, and those they extend, are read from a client's bytes.
                        ois.setObjectInputFilter(callbackFilter)
                        // Only the first object in the stream is read as the callback.
                        ois.readObject() as OnClick
                    }
                }

            return GuideClickedMessage(button, click)
        }

        override fun handleServer(packet: GuideClickedMessage, player: ServerPlayer?) {
            // With a null player nothing runs, so the callback only ever gets a real sender.
            player?.let {
                packet.click(packet.button, it)
            }
        }
    }
}
