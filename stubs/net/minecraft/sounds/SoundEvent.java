// Stand-in for Minecraft's SoundEvent: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent implements IForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation location;
    private ResourceLocation registryName;
    public SoundEvent(ResourceLocation location) { this.location = location; }
    public ResourceLocation getLocation() { return location; }
    @Override public SoundEvent setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "SoundEvent{" + location + "}"; }
}
