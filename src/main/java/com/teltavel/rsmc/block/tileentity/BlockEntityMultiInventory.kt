package com.teltavel.rsmc.block.tileentity

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A station where every player has a private instance (container, recipe and progress), made by
 * [factory] on first use and saved under the player's UUID.
 */
abstract class BlockEntityMultiInventory<D : MultiInventoryData>(
    type: BlockEntityType<*>,
    pos: BlockPos,
    state: BlockState,
    private val factory: () -> D,
) : BlockEntity(type, pos, state) {
    /**
     * Linked, so saving follows the order in which players first used the station.
     */
    private val instances = LinkedHashMap<UUID, D>()

    /**
     * A read-only view of the live map.
     */
    val instanceData: Map<UUID, D> get() = instances

    /**
     * Any lookup creates the player's instance, so even reading progress adds an entry that is
     * then saved.
     */
    fun getInstanceData(id: UUID): D = instances.getOrPut(id, factory)

    fun getInventory(id: UUID): Container = getInstanceData(id).container

    fun getProgressFloat(id: UUID): Float = getInstanceData(id).progressPercent

    /**
     * Advances one player's instance by amount; true when it changed.
     */
    abstract fun updateInstance(data: D, world: Level, player: Player, amount: Int): Boolean

    override fun saveAdditional(tag: CompoundTag) {
        val all = CompoundTag()
        instances.forEach { (id, data) -> all.put(id.toString(), CompoundTag().also(data::write)) }
        tag.put(KEY_INSTANCES, all)
    }

    override fun load(tag: CompoundTag) {
        // Cleared first, so players missing from the tag keep no old instance.
        instances.clear()
        val all = tag.getCompound(KEY_INSTANCES)
        // A key that is not a UUID makes UUID.fromString throw.
        all.allKeys.forEach { instances[UUID.fromString(it)] = factory().apply { read(all.getCompound(it)) } }
    }

    companion object {
        private const val KEY_INSTANCES = "instances"
    }
}
