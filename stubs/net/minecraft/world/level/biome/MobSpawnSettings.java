// Stand-in for Minecraft's MobSpawnSettings: only what this mod calls.
package net.minecraft.world.level.biome;

/** Which mobs spawn; EMPTY spawns none. */
public class MobSpawnSettings {
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings();
}
