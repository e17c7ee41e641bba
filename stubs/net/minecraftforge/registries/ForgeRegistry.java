// Stand-in for Forge's ForgeRegistry: only what this mod calls.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** A name -> value map in registration order; lookups first initialise the vanilla constant holder (Items, ...). */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final String bootstrap;
    private boolean bootstrapped;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    /** bootstrapClasses: comma-separated holders of vanilla constants, initialised on the first lookup. */
    public ForgeRegistry(ResourceLocation name, String bootstrapClasses) {
        this.name = name;
        this.bootstrap = bootstrapClasses;
    }

    private void bootstrap() {
        if (bootstrapped || bootstrap == null) return;
        bootstrapped = true;
        for (String className : bootstrap.split(","))
            try { Class.forName(className, true, ForgeRegistry.class.getClassLoader()); } catch (ClassNotFoundException ignored) {}
    }

    @Override public ResourceLocation getRegistryName() { return name; }


    @Override public void register(V value) { register(((IForgeRegistryEntry<?>) value).getRegistryName(), value); }

    /**
     * Unlike Forge, there is no null check and no lock once registration ends. A repeated key
     * silently replaces its value, and the replaced value keeps its getKey entry.
     */
    @Override public synchronized void register(ResourceLocation key, V value) { byKey.put(key, value); byValue.put(value, key); }

    @Override public boolean containsKey(ResourceLocation key) { bootstrap(); return byKey.containsKey(key); }

    /**
     * A missing key gives null here, whereas Forge's block, item and entity registries give their
     * default entry.
     */
    @Override public V getValue(ResourceLocation key) { bootstrap(); return byKey.get(key); }

    @Override public ResourceLocation getKey(V value) { bootstrap(); return byValue.get(value); }

    @Override public Collection<V> getValues() { bootstrap(); return Collections.unmodifiableCollection(byKey.values()); }

    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override public String toString() { return "Registry[" + name + "]"; }
}
