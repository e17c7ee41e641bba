// Stand-in for Minecraft's Music: only what this mod calls.
package net.minecraft.sounds;

public class Music {
    private final SoundEvent event;
    /**
     * The delays and the replace flag are dropped here; Minecraft's Music keeps them.
     */
    public Music(SoundEvent event, int minDelay, int maxDelay, boolean replaceCurrentMusic) { this.event = event; }
    public SoundEvent getEvent() { return event; }
}
