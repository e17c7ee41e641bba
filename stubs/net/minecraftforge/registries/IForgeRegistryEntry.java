// Stand-in for Forge's IForgeRegistryEntry: only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Items, blocks, entity types, ... carry the name they are registered under. */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
