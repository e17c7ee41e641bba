/*
 * Base for hunter trap block entities. Its owner UUID is kept in NBT through props, while
 * subclasses supply trapType and a ServerTicker. BlockUtility sets the owner when a player places
 * the block.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.util.NBTType
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A hunter trap placed by [ownerUUID].
 */
abstract class TrapBlockEntity(type: BlockEntityType<*>, pos: BlockPos, state: BlockState) : BlockEntity(type, pos, state) {
    private val props = NbtProperties()

    abstract val trapType: HunterTrapType

    /**
     * Stays null until a placer sets it. BlockEntityFarming reuses the same uuidType for its
     * owner.
     */
    var ownerUUID: UUID? by props.getNullable("owner", null, uuidType)

    override fun saveAdditional(tag: CompoundTag) = props.write(tag)

    override fun load(tag: CompoundTag) = props.read(tag)

    /**
     * Runs on the server only. A trap whose setup no longer holds is taken down by [isSet].
     */
    interface ServerTicker<T : TrapBlockEntity> : BlockEntityTicker<T> {
        fun destroyTrap(world: Level, blockPos: BlockPos, state: BlockState)

        fun checkSetup(world: Level, blockPos: BlockPos, state: BlockState): Boolean

        fun isSet(world: Level, pos: BlockPos, state: BlockState, entity: T): Boolean

        fun tick(world: Level, pos: BlockPos, state: BlockState, entity: T) {
            // The result of isSet is ignored here; any takedown has to happen inside the
            // implementation of isSet.
            isSet(world, pos, state, entity)
        }

        override fun m_155252_(world: Level, pos: BlockPos, state: BlockState, entity: T) {
            // Clients skip the tick, so trap logic only ever runs on the server side.
            if (!world.f_46443_) tick(world, pos, state, entity)
        }
    }

    companion object {
        /**
         * Stores the UUID as its string form. UUID.fromString throws IllegalArgumentException for
         * text that is not in UUID form.
         */
        internal val uuidType = NBTType<UUID>({ tag, key, id -> tag.putString(key, id.toString()) }, { tag, key -> UUID.fromString(tag.getString(key)) })
    }
}
