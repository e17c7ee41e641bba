// Stand-in for Minecraft's Biome: only what this mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** No climate, spawns or effects: a named registry entry. */
public class Biome implements IForgeRegistryEntry<Biome> {
    private ResourceLocation registryName;
    public Biome() {}
    @Override public Biome setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "Biome{" + registryName + "}"; }
}
