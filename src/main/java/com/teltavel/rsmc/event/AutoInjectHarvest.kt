package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState

/**
 * Posted when an entity harvests a block, so listeners may add to its drops.
 */
class AutoInjectHarvest(entity: LivingEntity, val state: BlockState, val drops: MutableList<ItemStack>) : RSMCEntityEvent(entity)
