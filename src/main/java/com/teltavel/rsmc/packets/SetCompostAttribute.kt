/*
 * Sent from client to server to set a compost attribute and a point count on the open compost bin.
 * The attribute is sent as its enum name, and decode turns a non-empty name back into a constant.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.item.capability.CompostAttribute

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer

class SetCompostAttribute(val attribute: CompostAttribute?, val points: Int) {

    companion object : GenericPacketHandler<SetCompostAttribute>() {

        private val messageClass = SetCompostAttribute::class.java

        override fun getMessageClass(): Class<SetCompostAttribute> = messageClass

        override fun encode(packet: SetCompostAttribute, buffer: FriendlyByteBuf) {
            // An empty name stands for no attribute.
            buffer.m_130070_(packet.attribute?.name ?: "")
            buffer.writeInt(packet.points)
        }

        override fun decode(buffer: FriendlyByteBuf): SetCompostAttribute {
            // valueOf throws for a name that matches no constant, so only the empty string decodes
            // to null.
            val attribute = buffer.m_130277_().takeIf { it.isNotEmpty() }?.let(CompostAttribute::valueOf)
            val points = buffer.readInt()
            return SetCompostAttribute(attribute, points)
        }

        override fun handleServer(packet: SetCompostAttribute, player: ServerPlayer?) {

            val menu = player?.f_36096_?: return

            // The packet is ignored unless the sender's open menu is a ContainerCompostBin, and a
            // null attribute changes nothing.
            if (menu !is ContainerCompostBin) return

            packet.attribute?.let {
                menu.handler.setCompostAttribute(player, it, packet.points)
            }
        }
    }
}
