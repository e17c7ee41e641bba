package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/**
 * A planted crop: who planted it, whether it is diseased, the compost it was given and how far it
 * has grown.
 */
class BlockEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.farming.get(), pos, state) {
    private val props = NbtProperties()

    /**
     * The owner is saved as a string under "owner".
     */
    var ownerUUID: UUID? by props.getNullable("owner", null, TrapBlockEntity.uuidType)
    var isDiseased: Boolean by props["diseased", false, CompoundTag::putBoolean, CompoundTag::getBoolean]

    /**
     * The compost the crop was given: points by CompostAttribute name.
     */
    var compost: CompoundTag by props["compost", CompoundTag(), CompoundTag::put, CompoundTag::getCompound]
        private set

    var growth: Int by props["growth", 0, CompoundTag::putInt, CompoundTag::getInt]
        private set

    val isGrown get() = growth >= GROWN

    /**
     * Called once the crop is planted by player.
     */
    fun init(player: Player) {
        ownerUUID = player.m_142081_()
        isDiseased = false
    }

    fun applyCompost(compost: CompoundTag) {
        // A copy, so later changes to the caller's tag do not reach the crop.
        this.compost = compost.copy()
    }

    /**
     * One random tick: the crop grows a stage, and one more per GROWTH point of its compost.
     */
    fun grow() {
        // Growth can overshoot GROWN, which isGrown allows. For example, with GROWTH 1 each tick
        // adds 2, so a crop at 3 jumps to 5.
        if (!isGrown) growth += 1 + compost.getInt(CompostAttribute.GROWTH.name)
    }

    /**
     * A grown crop drops its plant's harvest (on the server) and starts growing again; false when
     * it is not grown.
     */
    fun harvest(): Boolean {
        val world = f_58857_ ?: return false
        if (!isGrown) return false
        // On the client a grown crop reports handled without dropping anything.
        if (world.f_46443_) return true
        // A plant with no harvest still reports true, and its growth stays, so it remains grown.
        val harvest = PlantDatas.harvestOf(blockState.m_60734_()) ?: return true
        // Dropped at the block's centre.
        world.m_7967_(ItemEntity(world, blockPos.x + 0.5, blockPos.y + 0.5, blockPos.z + 0.5, harvest.stack))
        // Only growth restarts. Compost, disease and owner are kept.
        growth = 0
        return true
    }

    override fun saveAdditional(tag: CompoundTag) = props.write(tag)

    override fun load(tag: CompoundTag) = props.read(tag)

    companion object {
        /** The growth at which a crop is grown. */
        const val GROWN = 4
    }
}
