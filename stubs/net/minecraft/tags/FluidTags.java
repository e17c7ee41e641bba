// Stand-in for Minecraft's FluidTags: only what this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    private static final ResourceKey<?> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("fluid"));
    public static final TagKey<Fluid> f_13131_ = TagKey.create(REGISTRY, new ResourceLocation("water")), WATER = f_13131_;
}
