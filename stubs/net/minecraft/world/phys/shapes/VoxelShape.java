// Stand-in for Minecraft's VoxelShape: only what this mod calls.
package net.minecraft.world.phys.shapes;

/** Just the bounding box numbers. */
public class VoxelShape {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ; this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }
    public boolean isEmpty() { return minX >= maxX || minY >= maxY || minZ >= maxZ; }
}
