// Stand-in for Minecraft's Biome: only what this mod calls.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** No climate or generation: a named registry entry with its spawns and effects (music). */
public class Biome implements IForgeRegistryEntry<Biome> {
    private ResourceLocation registryName;
    private final MobSpawnSettings mobSettings;
    private final BiomeSpecialEffects specialEffects;
    public Biome() { this(new MobSpawnSettings(), new BiomeSpecialEffects.Builder().build()); }
    private Biome(MobSpawnSettings mobSettings, BiomeSpecialEffects specialEffects) { this.mobSettings = mobSettings; this.specialEffects = specialEffects; }
    public MobSpawnSettings getMobSettings() { return mobSettings; }
    public BiomeSpecialEffects getSpecialEffects() { return specialEffects; }
    @Override public Biome setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "Biome{" + registryName + "}"; }

    public static class BiomeBuilder {
        private MobSpawnSettings mobSettings = new MobSpawnSettings();
        private BiomeSpecialEffects specialEffects = new BiomeSpecialEffects.Builder().build();
        public static BiomeBuilder from(Biome biome) { BiomeBuilder b = new BiomeBuilder(); b.mobSettings = biome.mobSettings; b.specialEffects = biome.specialEffects; return b; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings s) { mobSettings = s; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects e) { specialEffects = e; return this; }
        /**
         * Never fails here: unset parts fall back to empty spawns and default effects, while the
         * game's BiomeBuilder throws when required settings are missing.
         */
        public Biome build() { return new Biome(mobSettings, specialEffects); }
    }
}
