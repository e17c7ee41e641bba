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
            packet.attribute?.name?.let {
                buffer.m_130070_(it)
            }
            buffer.writeInt(packet.points)
        }

        override fun decode(buffer: FriendlyByteBuf): SetCompostAttribute {
            val attribute = CompostAttribute.valueOf(buffer.m_130277_())
            val points = buffer.readInt()
            return SetCompostAttribute(attribute, points)
        }

        override fun handleServer(packet: SetCompostAttribute, player: ServerPlayer?) {

            val menu = player?.f_36096_?: return

            if (menu !is ContainerCompostBin) return

            packet.attribute?.let {
                menu.handler.setCompostAttribute(player, it, packet.points)
            }
        }
    }
}
