/*
 * Carries an experience gain for one entity's skill from the server to the client, where it is
 * added again to the client's copy so both sides show the same progress. The companion object is
 * the handler that writes, reads and applies the message.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.LivingEntity

/**
 * A raw experience gain on the server, run again through the client's copy of the skill.
 */
class ExperienceMessage(
    private val entityId: Int,
    private val skillName: String,
    private val exp: Double,
    private val useBonus: Boolean,
) {
    companion object : GenericPacketHandler<ExperienceMessage>() {
        private val messageClass = ExperienceMessage::class.java

        override fun getMessageClass(): Class<ExperienceMessage> = messageClass

        /**
         * The write order (int, string, double, boolean) must match the read order in decode, or
         * every later field is misread.
         */
        override fun encode(packet: ExperienceMessage, buffer: FriendlyByteBuf) {
            buffer.writeInt(packet.entityId)
            buffer.m_130070_(packet.skillName)
            buffer.writeDouble(packet.exp)
            buffer.writeBoolean(packet.useBonus)
        }

        override fun decode(buffer: FriendlyByteBuf) =
            ExperienceMessage(buffer.readInt(), buffer.m_130277_(), buffer.readDouble(), buffer.readBoolean())

        override fun handleClient(packet: ExperienceMessage) {
            // The message does nothing when there is no client level, when the id is not a living
            // entity there, or when the skill name is unknown.
            val entity = Minecraft.m_91087_().f_91073_?.m_6815_(packet.entityId) as? LivingEntity ?: return
            val skill = Skills[packet.skillName] ?: return
            entity.rsmc.skills[skill].addXP(packet.exp, entity, packet.useBonus)
        }
    }
}
