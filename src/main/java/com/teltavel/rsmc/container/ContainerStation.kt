/*
 * Builds a station menu: the station's own slots for this player, centred in one row at y 35, then
 * the 36 player slots; shift-clicking moves nothing.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityMultiInventory
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.world.toVec3
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * A station's [size] slots of the player's own inventory (from 0), centred in a row, then the player slots.
 */
open class ContainerStation<T : BlockEntityMultiInventory<*>>(type: MenuType<*>, windowId: Int, invPlayer: Inventory, val handler: T, size: Int) :
    AbstractContainerMenu(type, windowId) {

    init {
        val inventory = handler.getInventory(invPlayer.f_35978_.m_142081_())
        // x = 80 + (2i+1-size)*9 centres the row on 80: for size 3 the slots sit at 62, 80 and 98,
        // 18 apart.
        for (i in 0 until size) m_38897_(Slot(inventory, i, 80 + (2 * i + 1 - size) * 9, 35))
        addPlayerSlots(invPlayer, 8, 84) { m_38897_(it) }
    }

    override fun m_6875_(player: Player): Boolean =
        player.m_20238_(handler.m_58899_().toVec3().m_82520_(0.5, 0.5, 0.5)) <= 64.0

    /**
     * Returning the empty stack ends a shift-click without moving anything.
     */
    override fun m_7648_(player: Player, index: Int): ItemStack = ItemStack.f_41583_
}
