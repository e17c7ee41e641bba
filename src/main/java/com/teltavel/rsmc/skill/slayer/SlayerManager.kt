package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * An entity's slayer tasks, one per slayer-gem key, and the task pinned to the HUD.
 */
class SlayerManager {
    val tasks = mutableMapOf<String, SlayerAssignment>()
    var pinnedAssignment: SlayerAssignment? = null

    /**
     * Gives a task for [key] when there is none, picked by weight among the monsters the player
     * can be assigned and the [gem] can give.
     */
    fun updateTasks(key: String, player: Player, gem: SlayerGemData) {
        // A key's task stays until it is removed; a new one is given only when the key has none.
        if (key in tasks) return
        val choices = SlayerMonsters.all.filter { it.canAssign(player) && gem.canGive(it) }.map { WeightedObject(it.weight.toFloat(), it) }
        // When there is no monster to pick, the key is left without a task, so the next call tries
        // again.
        tasks[key] = SlayerAssignment(WeightedObject.pick(choices, player.random) ?: return)
    }

    /**
     * Counts the kill for every task whose monster is of [killed]'s type.
     */
    fun onKill(killed: LivingEntity) = tasks.values.filter { it.monster.entity() == killed.type }.forEach { it.kills++ }

    /**
     * Each task under its key, as its monster's id and kills.
     */
    fun writeToNBT(nbt: CompoundTag) = tasks.forEach { (key, task) ->
        nbt.put(key, CompoundTag().apply { putString(KEY_MONSTER, task.monster.id); m_128405_(KEY_KILLS, task.kills) })
    }

    /**
     * A task whose monster is no longer known is dropped.
     */
    fun readFromNBT(nbt: CompoundTag) {
        // Cleared first, so tasks missing from the tag do not linger.
        tasks.clear()
        nbt.allKeys.forEach { key ->
            val tag = nbt.getCompound(key)
            // Unknown monster ids are skipped, not kept.
            val monster = SlayerMonsters[tag.getString(KEY_MONSTER)] ?: return@forEach
            // Missing kills read as 0.
            tasks[key] = SlayerAssignment(monster).apply { kills = tag.m_128451_(KEY_KILLS) }
        }
    }

    companion object {
        private const val KEY_MONSTER = "monster"
        private const val KEY_KILLS = "kills"
    }
}
