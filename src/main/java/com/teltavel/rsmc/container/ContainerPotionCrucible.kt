package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.BlockEntityPotionCrucible
import net.minecraft.world.entity.player.Inventory

/**
 * The liquid (slot 0), the herb (1) and the ingredient (2).
 */
class ContainerPotionCrucible(windowId: Int, invPlayer: Inventory, handler: BlockEntityPotionCrucible) :
    ContainerStation<BlockEntityPotionCrucible>(ContainerLibrary.crucible, windowId, invPlayer, handler, 3)
