// Stand-in for Forge's RegistryEvent: only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) { super(type); }

    /** Fired on the mod bus once per registry; DeferredRegisters fill it then. */
    public static class Register<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) { this(registry.getRegistrySuperType(), registry); }

        public Register(Class<T> type, IForgeRegistry<T> registry) { super(type); this.registry = registry; }

        public IForgeRegistry<T> getRegistry() { return registry; }

        public ResourceLocation getName() { return registry.getRegistryName(); }
    }
}
