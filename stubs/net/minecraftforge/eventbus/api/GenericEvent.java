// Stand-in for Forge's GenericEvent: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event with a type argument (AttachCapabilitiesEvent<Entity>, RegistryEvent.Register<Item>). */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
