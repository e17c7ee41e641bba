/*
 * Keeps a burner's herb and its burn countdown. Only remainingBurnTime goes through props, so it
 * alone is written by saveAdditional and restored by load; herb is a plain field that is kept
 * outside NBT.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

/**
 * A burner holding a [herb]; it burns while [remainingBurnTime] is above 0.
 */
open class BlockEntityBurner(type: BlockEntityType<*>, pos: BlockPos, state: BlockState, val maxBurnTime: Int) :
    BlockEntity(type, pos, state) {
    private val props = NbtProperties()

    var herb: PotionMixin? = null
    var remainingBurnTime: Int by props["remainingBurnTime", 0, CompoundTag::putInt, CompoundTag::getInt]

    /**
     * A countdown of zero or below counts as out.
     */
    val isBurning: Boolean get() = remainingBurnTime > 0

    override fun saveAdditional(tag: CompoundTag) = props.write(tag)

    override fun load(tag: CompoundTag) = props.read(tag)
}
