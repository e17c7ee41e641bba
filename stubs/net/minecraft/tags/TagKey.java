// Stand-in for Minecraft's TagKey: only what this mod calls.
package net.minecraft.tags;

import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceKey<?> registry;
    private final ResourceLocation location;
    private TagKey(ResourceKey<?> registry, ResourceLocation location) { this.registry = registry; this.location = location; }
    /**
     * Each call makes a new key, so equal keys are equal but not the same object; Minecraft
     * interns them.
     */
    public static <T> TagKey<T> create(ResourceKey<?> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
    public ResourceLocation location() { return location; }
    public ResourceKey<?> registry() { return registry; }
    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location); }
    @Override public int hashCode() { return Objects.hash(registry, location); }
    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
