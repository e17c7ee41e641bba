// Stand-in for Minecraft's ResourceKey: only what this mod calls.
package net.minecraft.resources;

import java.util.Objects;

public class ResourceKey<T> {
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }
    /**
     * Builds a new key on each call and compares by value, where Minecraft interns keys and
     * compares them by identity.
     */
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) { return new ResourceKey<>(registry.location, location); }
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation name) { return new ResourceKey<>(new ResourceLocation("root"), name); }
    public ResourceLocation location() { return location; }
    public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }
    @Override public int hashCode() { return Objects.hash(registryName, location); }
}
