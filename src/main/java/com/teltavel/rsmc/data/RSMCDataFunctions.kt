/*
 * Keeps per-entity mod data and cooldown timers. Player RSMCData lives in an in-memory map split
 * by side and is filled lazily or by loadRSMCData; only the server side is written back by
 * saveRSMCData. Other living entities use a capability. Cooldowns are longs in the entity's
 * persistent data, compared with level game time.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetCooldown
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.network.PacketDistributor
import java.io.File
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.UUID

/**
 * The outer key is level.isClientSide, so client and server keep separate maps for the same
 * player.
 */
private val RSMC_PLAYER_DATA = ConcurrentHashMap<Boolean, HashMap<PlayerKey, RSMCData>>()
/**
 * Non-player entities without the capability all get this one instance.
 */
private val defaultRSMC = RSMCData()

/**
 * Treats the stored value as an end time. Returns null while still on cooldown or when the posted
 * event is cancelled. Otherwise it stores now plus event.cooldown: at time 100 with cooldown 40,
 * the key is blocked until 140.
 */
inline fun <T> LivingEntity.useEventCooldown(key: String, block: () -> T): T? where T : Event, T : EventWithCooldown {
    val now = level.gameTime
    if (getCooldown(key) > now) return null
    val event = block()
    if (MinecraftForge.EVENT_BUS.post(event)) return null
    setCooldown(key, now + event.cooldown)
    return event
}

/**
 * Stores the last use time rather than an end time. With length 20 and a stored 100, the cooldown
 * holds until game time 120.
 */
fun LivingEntity.useCooldown(key: String, length: Long): Boolean {
    val now = level.gameTime
    // If on cooldown
    if (getCooldown(key) + length > now) return true
    // Set cooldown
    setCooldown(key, now)
    return false
}

/**
 * Adds the compound before reading it, so values written through the returned tag stay in
 * persistentData. A missing key reads as 0.
 */
private fun LivingEntity.getCooldowns(): CompoundTag {
    val data = this.persistentData
    if (!data.contains("cooldowns"))
        data.put("cooldowns", CompoundTag())
    return data.getCompound("cooldowns")
}

fun LivingEntity.setCooldown(key: String, value: Long) = this.getCooldowns().putLong(key, value)

fun LivingEntity.getCooldown(key: String) = this.getCooldowns().getLong(key)

fun LivingEntity.setCooldownAndSend(key: String, value: Long) {
    setCooldown(key, value)
    // Only the server sends, and it sends to all clients, keyed by entity id.
    if (!level.isClientSide)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetCooldown(id, key, value))
}

/**
 * With offset 0, the stored value acts as an end time. With offset set to a length, it acts as a
 * last-use time, as in useCooldown.
 */
fun LivingEntity.hasCooldown(key: String, offset: Long = 0): Boolean = getCooldown(key) + offset > level.gameTime

val LivingEntity.rsmc: RSMCData
    get() {
        return if (this is Player) {
            val key = PlayerKey(uuid)
            RSMC_PLAYER_DATA
                .getOrPut(level.isClientSide) { HashMap() }
                .getOrPut(key) {
                    // Runs only on a player's first access for this side.
                    key.loadData()
                }
        } else
            this.getCapability(Capabilities.rsmc.capability).orElse(defaultRSMC)
    }

fun Player.setPlayerRSMC(rsmc: RSMCData) {
    val data = RSMC_PLAYER_DATA.getOrPut(level.isClientSide) { HashMap() }
    data[PlayerKey(uuid)] = rsmc
}

/**
 * Returns null until something has created that side's map.
 */
fun getAllPlayerData(isRemote: Boolean) : HashMap<PlayerKey, RSMCData>? = RSMC_PLAYER_DATA[isRemote]

fun setAllPlayerData(isRemote: Boolean, data: HashMap<PlayerKey, RSMCData>) {
    RSMC_PLAYER_DATA[isRemote] = data
}

fun loadRSMCData() {
    LOGGER.info("Loading RSMC data")
    val dir = File("./rsmc/data")
    if (dir.mkdirs())
        LOGGER.info("Created new RSMC data directory")

    // Returns if the directory can't be listed. A file whose name is not a UUID makes
    // UUID.fromString throw.
    val files = dir.listFiles { _, s -> s.endsWith(".dat") } ?: return
    for (f in files) {
        val uuid = UUID.fromString(f.nameWithoutExtension)
        val key = PlayerKey(uuid)

        RSMC_PLAYER_DATA
            .getOrPut(false) { HashMap() }
            .getOrPut(key) { key.loadData() }
    }
    LOGGER.info("Successfully loaded RSMC data")
}

fun saveRSMCData() {
    LOGGER.info("Saving RSMC data")

    // Only the server map (false) is saved. Each player is written to a fresh tag.
    val data = RSMC_PLAYER_DATA[false] ?: return
    for ((key, rsmc) in data) {
        val tag = CompoundTag()
        rsmc.writeToNBT(tag)
        key.saveData(tag)
    }

    LOGGER.info("Successfully saved RSMC data")
}
