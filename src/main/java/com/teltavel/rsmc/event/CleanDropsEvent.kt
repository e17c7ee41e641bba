package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.living.LivingEvent

/**
 * Posted with the drops of a kill, so items held by the killer may remove some of them.
 */
class CleanDropsEvent(entity: LivingEntity, val items: MutableList<ItemStack>) : LivingEvent(entity)
