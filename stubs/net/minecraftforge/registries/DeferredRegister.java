// Stand-in for Forge's DeferredRegister: only what this mod calls.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Suppliers named modid:name, run in order when RegistryEvent.Register fires for this registry. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    /**
     * Forge throws on a repeated name and on calls made after its registry event. This stub checks
     * neither: a repeated name is registered twice with the last value winning its key, and a late
     * entry is never registered.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation key = new ResourceLocation(modid, name);
        RegistryObject<I> ret = new RegistryObject<>(key);
        entries.put(ret, supplier);
        return ret;
    }

    /** Listens on the (mod) bus for this registry's RegistryEvent.Register. */
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, this::addEntries);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) return;
        for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            ResourceLocation key = e.getKey().getId();
            if (value instanceof IForgeRegistryEntry entry) entry.setRegistryName(key);
            registry.register(key, value);
            ((RegistryObject) e.getKey()).updateReference(value);
        }
    }
}
