package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/**
 * A planted crop: who planted it, whether it is diseased and the compost it was given.
 */
class BlockEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.farming.get(), pos, state) {
    private val props = NbtProperties()

    var ownerUUID: UUID? by props.getNullable("owner", null, TrapBlockEntity.uuidType)
    var isDiseased: Boolean by props["diseased", false, CompoundTag::putBoolean, CompoundTag::getBoolean]

    /**
     * The compost the crop was given: points by CompostAttribute name.
     */
    var compost: CompoundTag by props["compost", CompoundTag(), CompoundTag::put, CompoundTag::getCompound]
        private set

    /**
     * Called once the crop is planted by player.
     */
    fun init(player: Player) {
        ownerUUID = player.m_142081_()
        isDiseased = false
    }

    fun applyCompost(compost: CompoundTag) {
        this.compost = compost.copy()
    }

    override fun saveAdditional(tag: CompoundTag) = props.write(tag)

    override fun load(tag: CompoundTag) = props.read(tag)
}
