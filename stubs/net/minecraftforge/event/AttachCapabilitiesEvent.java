// Stand-in for Forge's AttachCapabilitiesEvent: only what this mod calls.
package net.minecraftforge.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

/** Posted for a new entity or stack; listeners add providers. */
public class AttachCapabilitiesEvent<T> extends Event {
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T obj) { this.obj = obj; }

    public T getObject() { return obj; }

    /**
     * A repeated key replaces the old provider here; Forge throws.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) { caps.put(key, cap); }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return Collections.unmodifiableMap(caps); }
}
