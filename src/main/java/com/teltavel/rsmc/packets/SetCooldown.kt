/*
 * Sends a cooldown value for one entity from the server to the client, where it is stored under
 * the same key on the client's copy of that entity. This keeps cooldown checks on both sides in
 * step.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.setCooldown
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/**
 * A cooldown set on the server, applied to the client's copy of the entity.
 */
class SetCooldown(private val entityId: Int, private val key: String, private val value: Long) {
    companion object : GenericPacketHandler<SetCooldown>() {
        private val messageClass = SetCooldown::class.java

        override fun getMessageClass(): Class<SetCooldown> = messageClass

        /**
         * The fields are written as int, string, long, and decode must read them in that same
         * order.
         */
        override fun encode(packet: SetCooldown, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.m_130070_(packet.key)
            buffer.writeLong(packet.value)
        }

        override fun decode(buffer: FriendlyByteBuf) = SetCooldown(buffer.readInt(), buffer.m_130277_(), buffer.readLong())

        override fun handleClient(packet: SetCooldown) {
            // Nothing happens when the client has no level or the id does not name a living entity
            // there.
            val entity = Minecraft.m_91087_().f_91073_?.m_6815_(packet.entityId) as? LivingEntity ?: return
            entity.setCooldown(packet.key, packet.value)
        }
    }
}
