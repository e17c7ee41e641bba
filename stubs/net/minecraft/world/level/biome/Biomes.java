// Stand-in for Minecraft's Biomes: only what this mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Keys of vanilla biomes; a Biome of each name is registered in ForgeRegistries.BIOMES. */
public class Biomes {
    private static final ResourceKey<Biome> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Biome> f_48205_ = register("forest"), FOREST = f_48205_;
    public static final ResourceKey<Biome> f_186756_ = register("snowy_slopes"), SNOWY_SLOPES = f_186756_;
    public static final ResourceKey<Biome> f_186761_ = register("snowy_plains"), SNOWY_PLAINS = f_186761_;
    public static final ResourceKey<Biome> f_48157_ = register("savanna"), SAVANNA = f_48157_;
    public static final ResourceKey<Biome> f_48149_ = register("birch_forest"), BIRCH_FOREST = f_48149_;
    public static final ResourceKey<Biome> f_48206_ = register("taiga"), TAIGA = f_48206_;
    public static final ResourceKey<Biome> f_48152_ = register("snowy_taiga"), SNOWY_TAIGA = f_48152_;
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> OCEAN = register("ocean");
    public static final ResourceKey<Biome> DEEP_OCEAN = register("deep_ocean");
    public static final ResourceKey<Biome> RIVER = register("river");

    private static ResourceKey<Biome> register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        // Registers a bare Biome with empty spawns and default effects for each key, while the
        // game's Biomes class only makes the keys.
        ForgeRegistries.BIOMES.register(new Biome().setRegistryName(id));
        return ResourceKey.create(REGISTRY, id);
    }
}
