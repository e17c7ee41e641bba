// Stand-in for Minecraft's Material: only what this mod calls.
package net.minecraft.world.level.material;

/**
 * Keeps a name and one flag; Minecraft's Material also holds colour, solidity, flammability and
 * push reaction.
 */
public class Material {
    public static final Material AIR = new Material("air", true);
    public static final Material WATER = new Material("water", true);
    public static final Material STONE = new Material("stone", false);
    public static final Material DIRT = new Material("dirt", false);
    public static final Material WOOD = new Material("wood", false);
    public static final Material GLASS = new Material("glass", false);
    public static final Material f_76274_ = new Material("leaves", false);
    public static final Material f_76300_ = new Material("plant", false);
    public static final Material f_76279_ = new Material("metal", false), METAL = f_76279_;

    private final String name;
    private final boolean replaceable;
    public Material(String name, boolean replaceable) { this.name = name; this.replaceable = replaceable; }
    public boolean m_76336_() { return replaceable; }
    @Override public String toString() { return "Material{" + name + "}"; }
}
