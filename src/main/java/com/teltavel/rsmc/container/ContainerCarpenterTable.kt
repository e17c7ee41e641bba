package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCarpenterTable
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player

/**
 * The planks (slot 0) and the nails (1); a button chooses what to build.
 */
class ContainerCarpenterTable(windowId: Int, invPlayer: Inventory, table: BlockEntityCarpenterTable) :
    ContainerStation<BlockEntityCarpenterTable>(ContainerLibrary.carpenterTable, windowId, invPlayer, table, 2) {

    /**
     * The button id goes to the table's choose with the clicking player, and its answer is
     * returned as is.
     */
    override fun m_6366_(player: Player, id: Int): Boolean = handler.choose(player, id)
}
