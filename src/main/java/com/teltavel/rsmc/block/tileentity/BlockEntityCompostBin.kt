/*
 * Runs a per-player compost bin. The menu sets attribute points through setCompostAttribute. Each
 * update checks slot 0 for a harvest, and once 100 progress is reached it swaps the slot for a
 * compost bucket. The same writeAdditional that saves the points also builds the bucket's
 * "compost" tag.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * Each player's bin holds one slot and the points they gave to each [CompostAttribute]. The harvests
 * in the slot rot, over requiredProgress ticks, into one compost bucket carrying those points.
 */
class BlockEntityCompostBin(pos: BlockPos, state: BlockState) :
    BlockEntityMultiInventory<BlockEntityCompostBin.Data>(BlockEntityLibrary.compostBin.get(), pos, state, ::Data),
    MenuProvider {

    /**
     * Sets the player's points for one attribute; negative points count as none.
     */
    fun setCompostAttribute(player: ServerPlayer, attribute: CompostAttribute, points: Int) {
        // Creates the player's instance if they have none yet.
        getInstanceData(player.m_142081_()).attributes[attribute] = points.coerceAtLeast(0)
    }

    override fun updateInstance(data: Data, world: Level, player: Player, amount: Int): Boolean {
        // Anything the plant data does not count as a harvest resets the progress, so a partly
        // rotted batch does not carry over to the next item.
        if (!PlantDatas.isHarvest(data.container.m_8020_(0).m_41720_())) return false.also { data.resetProgress() }
        return data.advance(world, amount) {
            // The tag uses the name-to-points layout that BlockEntityFarming.compost holds, where
            // grow reads the GROWTH key. For example, 2 GROWTH points make each random tick add 1
            // + 2 = 3 growth.
            val compost = CompoundTag().also(data::writeAdditional)
            // The points in attributes are not reset here, so the next batch is made with the same
            // points.
            data.container.m_6836_(0, ItemLibrary.compostBucket.get().stack { m_41784_().put("compost", compost) })
        }
    }

    override fun m_7208_(windowID: Int, pInv: Inventory, pEnt: Player): AbstractContainerMenu =
        ContainerCompostBin(windowID, pInv, this)

    override fun m_5446_(): Component = TranslatableComponent("container.rsmc.compost_bin")

    class Data : MultiInventoryData(1) {
        // Every attribute starts at 0. The LinkedHashMap keeps enum order, so points are written
        // in that order.
        val attributes = CompostAttribute.values().associateWithTo(LinkedHashMap()) { 0 }

        override val requiredProgress: Float get() = 100f

        override fun writeAdditional(nbt: CompoundTag) {
            attributes.forEach { (attribute, points) -> nbt.m_128405_(attribute.name, points) }
        }

        override fun readAdditional(nbt: CompoundTag) {
            // Only the fixed attribute names are read back, so any other keys in the tag are
            // ignored.
            attributes.keys.forEach { attributes[it] = nbt.m_128451_(it.name) }
        }
    }
}
