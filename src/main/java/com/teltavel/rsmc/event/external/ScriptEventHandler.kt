package com.teltavel.rsmc.event.external

import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventPriority
import kotlin.reflect.KClass

/**
 * Holds the listeners of the event handler scripts. It listens on the Forge bus once per event
 * type; [clear] drops the scripts' listeners, as on a plugin reload.
 */
class ScriptEventHandler {
    private val listeners = mutableMapOf<KClass<*>, MutableList<(Event) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    operator fun <E : Event> set(type: KClass<E>, listener: (E) -> Unit) {
        // The bus listener is added only with the first listener of a type and is kept through
        // clear, so a reload reuses it.
        listeners.getOrPut(type) {
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, type.java) { event -> fire(type, event) }
            mutableListOf()
        } += listener as (Event) -> Unit
    }

    fun register(script: EventHandlerScript) = script.registerEvents(this)

    /**
     * Empties the lists but keeps the keys, so a type never gets a second bus listener.
     */
    fun clear() = listeners.values.forEach { it.clear() }

    /**
     * Iterates a copy, so a listener that adds listeners while firing does not break the loop.
     */
    private fun fire(type: KClass<*>, event: Event) = listeners[type]?.toList()?.forEach { it(event) }
}
