package com.teltavel.rsmc.data

import com.teltavel.rsmc.packets.PlayerDataMessage
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * Everything the mod keeps for one entity: skills, coins and slayer tasks.
 */
class RSMCData {
    val skills = SkillManager()
    /**
     * This must come after skills, which it reads for its maximum.
     */
    val prayer = PrayerManager(skills)
    val spellBook = SpellBookManager()
    val equipment = EquipmentManager()
    var isSpecialActive = false
    val slayer = com.teltavel.rsmc.skill.slayer.SlayerManager()

    /**
     * The mob variant this entity was given, if any.
     */
    var variant: com.teltavel.rsmc.mobvariant.MobVariant? = null

    var goldPieces = 0
        private set

    /**
     * The last change of coins, shown on the HUD for a few seconds after [CoinMessage.startTime].
     */
    var recentCoinMessage: CoinMessage? = null

    class CoinMessage(val startTime: Long, val amount: Int)

    /**
     * A negative amount takes coins away; the server tells the clients.
     */
    fun addGoldPieces(player: Player, amount: Int) {
        goldPieces += amount
        /**
         * Wall-clock milliseconds, set on client and server alike.
         */
        recentCoinMessage = CoinMessage(System.currentTimeMillis(), amount)
        /**
         * Only the server sends. A call on the client changes just the local copy.
         */
        if (player is ServerPlayer) PlayerDataMessage.sendCoins(player.uuid, this, amount)
    }

    fun writeToNBT(nbt: CompoundTag) {
        // Only coins, skills and slayer are saved; the other fields start fresh on each load.
        nbt.m_128405_(KEY_GOLD_PIECES, goldPieces)
        val skillsTag = CompoundTag()
        skills.writeToNBT(skillsTag)
        nbt.put(KEY_SKILLS, skillsTag)
        nbt.put(KEY_SLAYER, CompoundTag().also(slayer::writeToNBT))
    }

    fun readFromNBT(nbt: CompoundTag) {
        // A missing section reaches its reader as an empty compound.
        goldPieces = nbt.m_128451_(KEY_GOLD_PIECES)
        skills.readFromNBT(nbt.getCompound(KEY_SKILLS))
        slayer.readFromNBT(nbt.getCompound(KEY_SLAYER))
    }

    companion object {
        private const val KEY_GOLD_PIECES = "goldPieces"
        private const val KEY_SKILLS = "skills"
        private const val KEY_SLAYER = "slayer"
    }
}
