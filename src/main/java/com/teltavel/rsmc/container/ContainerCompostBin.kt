package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityCompostBin
import net.minecraft.world.entity.player.Inventory

/**
 * The player's own slot of the compost bin (0) and the player slots (from 1). The attribute
 * points are set through the SetCompostAttribute message.
 */
class ContainerCompostBin(windowId: Int, invPlayer: Inventory, handler: BlockEntityCompostBin) :
    ContainerStation<BlockEntityCompostBin>(ContainerLibrary.compostBin, windowId, invPlayer, handler, 1)
