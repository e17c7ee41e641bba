// Stand-in for Minecraft's BlockPos: only what this mod calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * The game returns this for a zero offset; here a new position is always built.
     */
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos m_142082_(int dx, int dy, int dz) { return offset(dx, dy, dz); }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos m_7494_() { return above(); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos m_7495_() { return below(); }
    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    @Override public String toString() { return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
