package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

/**
 * A charm with its scripts' event handlers. [handle] runs those for an event about an entity that
 * wears the charm.
 */
class Charm(val name: String, scripts: List<CharmScript>) {
    /**
     * Handlers are keyed by the exact event class.
     */
    private val handlers = mutableMapOf<KClass<*>, MutableList<(CharmEventContext, Event) -> Unit>>()

    init {
        // Scripts register in list order, so the handlers for one event run in that order.
        scripts.forEach { it.registerEvents(this) }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <E : Event> set(type: KClass<E>, handler: (CharmEventContext, E) -> Unit) {
        // The cast holds because a handler is only stored and found under the class it was typed
        // for.
        handlers.getOrPut(type) { mutableListOf() } += handler as (CharmEventContext, Event) -> Unit
    }

    /**
     * Runs the handlers of the event's type; true when there were any.
     */
    fun handle(context: CharmEventContext, event: RSMCEntityEvent): Boolean {
        // This looks up the exact class, so a handler for a supertype is not run for subclass
        // events.
        val list = handlers[event::class] ?: return false
        list.forEach { it(context, event) }
        // A stored list always has at least one handler, since set creates it and adds in one
        // step.
        return list.isNotEmpty()
    }
}
