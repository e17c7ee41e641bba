package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.getAllPlayerData
import com.teltavel.rsmc.data.setAllPlayerData
import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.PacketDistributor

/**
 * The server's data of players for the clients: every player's at a login ([all]: the client keeps
 * only these), one player's when its coins change by [coinChange]. A client's own entries are read
 * over, so what only the client holds (tracked skills, bound spells) stays.
 */
class PlayerDataMessage(private val data: Map<UUID, CompoundTag>, private val all: Boolean, private val coinChange: Int = 0) {
    companion object : GenericPacketHandler<PlayerDataMessage>() {
        private val messageClass = PlayerDataMessage::class.java

        override fun getMessageClass(): Class<PlayerDataMessage> = messageClass

        /**
         * The field order must match decode: all, coinChange, count, then a UUID string and a tag
         * per player.
         */
        override fun encode(packet: PlayerDataMessage, buffer: FriendlyByteBuf) {
            buffer.writeBoolean(packet.all)
            buffer.writeInt(packet.coinChange)
            buffer.writeInt(packet.data.size)
            packet.data.forEach { (uuid, tag) ->
                buffer.m_130070_(uuid.toString())
                buffer.writeNbt(tag)
            }
        }

        override fun decode(buffer: FriendlyByteBuf): PlayerDataMessage {
            val all = buffer.readBoolean()
            val coinChange = buffer.readInt()
            // A count of 0 gives an empty range and no pairs; a count of 3 reads three pairs.
            val data = (1..buffer.readInt()).associate { UUID.fromString(buffer.m_130277_()) to buffer.readNbt() }
            return PlayerDataMessage(data, all, coinChange)
        }

        override fun handleClient(packet: PlayerDataMessage) {
            // The client's current entries, or a new map when it holds none.
            val known = getAllPlayerData(true) ?: HashMap()
            // A full message starts from an empty map, so players it leaves out are dropped.
            // Otherwise entries are updated in place.
            val data = if (packet.all) HashMap() else known
            packet.data.forEach { (uuid, tag) ->
                val key = PlayerKey(uuid)
                // An existing entry is reused so that fields the tag does not carry keep their
                // values.
                data[key] = (known[key] ?: RSMCData()).apply {
                    readFromNBT(tag)
                    // 0 means no coin change, as sendAll always sends. The time stamp is the
                    // client's clock.
                    if (packet.coinChange != 0) recentCoinMessage = RSMCData.CoinMessage(System.currentTimeMillis(), packet.coinChange)
                }
            }
            setAllPlayerData(true, data)
        }

        private fun PlayerKey.tag(rsmc: RSMCData) = uuid to CompoundTag().also(rsmc::writeToNBT)

        /**
         * Every player's data, to every client.
         */
        fun sendAll() {
            // Nothing is sent when the server holds no player data.
            val data = getAllPlayerData(false)?.entries?.associate { (key, rsmc) -> key.tag(rsmc) } ?: return
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), PlayerDataMessage(data, true))
        }

        /**
         * One player's data after its coins changed by [coinChange].
         */
        fun sendCoins(uuid: UUID, rsmc: RSMCData, coinChange: Int) {
            // Every client gets this player's new data, not only the owner.
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), PlayerDataMessage(mapOf(PlayerKey(uuid).tag(rsmc)), false, coinChange))
        }
    }
}
