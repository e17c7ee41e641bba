// Stand-in for Forge's IEventBus: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its public static @SubscribeEvent methods; any other object: its public instance ones. */
    void register(Object target);

    /** The event type is read from the listener's class (a typed accept/invoke method). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Calls every listener of the event's type; returns true if the event ended cancelled. */
    boolean post(Event event);
}
