// Stand-in for Minecraft's Musics: only what this mod calls.
package net.minecraft.sounds;

public class Musics {
    public static Music createGameMusic(SoundEvent event) { return new Music(event, 12000, 24000, false); }
}
