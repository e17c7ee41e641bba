/*
 * Sent from server to client to set a skill's bonus experience. encode writes the skill name and
 * then the value, and decode reads them in that order. handleClient looks the skill up by name in
 * Skills and stores the value on the local player's rsmc skill data.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

class SetBonusMessage(private val skillName: String, private val exp: Double) {

    companion object : GenericPacketHandler<SetBonusMessage>() {

        private val messageClass = SetBonusMessage::class.java

        override fun getMessageClass(): Class<SetBonusMessage> = messageClass

        override fun encode(packet: SetBonusMessage, buffer: FriendlyByteBuf) {
            buffer.m_130070_(packet.skillName)
            buffer.writeDouble(packet.exp)
        }

        override fun decode(buffer: FriendlyByteBuf): SetBonusMessage {
            val skillName = buffer.m_130277_()
            val exp = buffer.readDouble()
            return SetBonusMessage(skillName, exp)
        }

        override fun handleClient(packet: SetBonusMessage) {

            // An unknown skill name is logged and the packet dropped, leaving every skill
            // unchanged.
            val skill = Skills[packet.skillName]?: run {
                LOGGER.error("received invalid skill packet from server for ${packet.skillName}")
                return
            }

            // With no local player yet, for example before joining a world, the update is
            // discarded.
            val player = Minecraft.m_91087_().f_91074_?: return

            player.rsmc.skills[skill].let {
                it.bonusExperience = packet.exp
            }
        }
    }
}
