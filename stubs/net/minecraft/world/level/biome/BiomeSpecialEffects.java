// Stand-in for Minecraft's BiomeSpecialEffects: only what this mod calls.
package net.minecraft.world.level.biome;

import java.util.Optional;
import net.minecraft.sounds.Music;

/**
 * Unset colours stay 0 and build never throws, while the game's builder throws when the fog,
 * water, water fog or sky colour is unset.
 */
public class BiomeSpecialEffects {
    private final int fogColor, waterColor, waterFogColor, skyColor;
    private final Music music;
    private BiomeSpecialEffects(Builder b) { fogColor = b.fogColor; waterColor = b.waterColor; waterFogColor = b.waterFogColor; skyColor = b.skyColor; music = b.music; }
    public int getFogColor() { return fogColor; }
    public int getWaterColor() { return waterColor; }
    public int getWaterFogColor() { return waterFogColor; }
    public int getSkyColor() { return skyColor; }
    public Optional<Music> getBackgroundMusic() { return Optional.ofNullable(music); }

    public static class Builder {
        private int fogColor, waterColor, waterFogColor, skyColor;
        private Music music;
        public Builder fogColor(int c) { fogColor = c; return this; }
        public Builder waterColor(int c) { waterColor = c; return this; }
        public Builder waterFogColor(int c) { waterFogColor = c; return this; }
        public Builder skyColor(int c) { skyColor = c; return this; }
        public Builder backgroundMusic(Music m) { music = m; return this; }
        public BiomeSpecialEffects build() { return new BiomeSpecialEffects(this); }
    }
}
