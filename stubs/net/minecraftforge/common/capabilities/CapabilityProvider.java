// Stand-in for Forge's CapabilityProvider: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;

/** Base of Entity, BlockEntity and ItemStack: holds the providers handed over from an AttachCapabilitiesEvent. */
public abstract class CapabilityProvider implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public void attachCapabilities(Map<ResourceLocation, ICapabilityProvider> providers) { capabilities.putAll(providers); }

    /** The first attached provider answering non-empty wins. */
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : capabilities.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r != null && r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }
}
