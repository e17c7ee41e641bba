package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.world.getDouble
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * The player's own slot of the compost bin (0) and the player slots (from 1). The attribute
 * points are set through the SetCompostAttribute message.
 */
class ContainerCompostBin(windowId: Int, invPlayer: Inventory, val handler: BlockEntityCompostBin) :
    AbstractContainerMenu(ContainerLibrary.compostBin, windowId) {

    init {
        m_38897_(Slot(handler.getInventory(invPlayer.f_35978_.m_142081_()), 0, 80, 35))
        addPlayerSlots(invPlayer, 8, 84) { m_38897_(it) }
    }

    override fun m_6875_(player: Player): Boolean =
        player.m_20238_(handler.m_58899_().getDouble().m_82520_(0.5, 0.5, 0.5)) <= 64.0

    override fun m_7648_(player: Player, index: Int): ItemStack = ItemStack.f_41583_
}
