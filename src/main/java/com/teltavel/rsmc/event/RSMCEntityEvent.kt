package com.teltavel.rsmc.event

import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.eventbus.api.Event

/**
 * Base of the mod's events about one entity.
 */
open class RSMCEntityEvent(val entity: LivingEntity) : Event()
