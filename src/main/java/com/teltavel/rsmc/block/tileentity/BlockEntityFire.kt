package com.teltavel.rsmc.block.tileentity

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A fire that burns for [defaultBurnTime] ticks; its tint fades as [remainingBurnTime] runs out.
 */
open class BlockEntityFire(type: BlockEntityType<*>, pos: BlockPos, state: BlockState, val defaultBurnTime: Int) :
    BlockEntity(type, pos, state) {
    private val props = NbtProperties()

    /**
     * A new fire starts at defaultBurnTime until the value is set or loaded.
     */
    var remainingBurnTime: Int by props["remainingBurnTime", defaultBurnTime, CompoundTag::putInt, CompoundTag::getInt]

    override fun saveAdditional(tag: CompoundTag) = props.write(tag)

    override fun load(tag: CompoundTag) = props.read(tag)
}
