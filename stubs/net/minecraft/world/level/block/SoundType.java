// Stand-in for Minecraft's SoundType: only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Holds only a name, with none of the game's volume, pitch or sound events.
 */
public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType f_56740_ = new SoundType("grass"), GRASS = f_56740_;
    public static final SoundType f_56758_ = new SoundType("crop"), CROP = f_56758_;
    public static final SoundType f_56743_ = new SoundType("metal"), METAL = f_56743_;
    private final String name;
    public SoundType(String name) { this.name = name; }
    @Override public String toString() { return "SoundType{" + name + "}"; }
}
