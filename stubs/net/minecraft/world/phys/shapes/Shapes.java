// Stand-in for Minecraft's Shapes: only what this mod calls.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1), EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }
    /**
     * Inverted bounds pass; Minecraft's Shapes.box throws.
     */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1, y1, z1, x2, y2, z2); }
}
