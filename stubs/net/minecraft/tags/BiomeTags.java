// Stand-in for Minecraft's BiomeTags: only what this mod calls.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

/** The vanilla biome tags, with the stand-in's biomes that the data pack puts in them. */
public class BiomeTags {
    private static final ResourceKey<?> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));
    public static final TagKey<Biome> IS_OCEAN = TagKey.create(REGISTRY, new ResourceLocation("is_ocean"));
    public static final TagKey<Biome> IS_RIVER = TagKey.create(REGISTRY, new ResourceLocation("is_river"));
    /**
     * Fixed sets; Minecraft's is_ocean also holds the warm, cold and frozen oceans.
     */
    private static final Map<TagKey<Biome>, Set<ResourceKey<Biome>>> MEMBERS = Map.of(IS_OCEAN, Set.of(Biomes.OCEAN, Biomes.DEEP_OCEAN), IS_RIVER, Set.of(Biomes.RIVER));

    public static boolean contains(TagKey<Biome> tag, ResourceKey<Biome> biome) { return MEMBERS.getOrDefault(tag, Set.of()).contains(biome); }
}
