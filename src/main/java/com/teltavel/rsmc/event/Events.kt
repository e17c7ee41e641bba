package com.teltavel.rsmc.event

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event

/**
 * Posts on the Forge bus; true when a listener cancelled the event.
 */
fun Event.post(): Boolean = MinecraftForge.EVENT_BUS.post(this)
