// Stand-in for Forge's CapabilityManager: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new ConcurrentHashMap<>();
    /** One stable Capability per type name. */
    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPS.computeIfAbsent(token.getType(), Capability::new);
    }
}
