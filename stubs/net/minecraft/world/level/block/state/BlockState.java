// Stand-in for Minecraft's BlockState: only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

/** One state per block (no block-state properties). */
public class BlockState {
    private final Block block;
    public BlockState(Block block) { this.block = block; }
    public Block m_60734_() { return block; }
    public Block getBlock() { return m_60734_(); }
    public Material m_60767_() { return block.getProperties().material; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.f_50016_; }
    @Override public String toString() { return "Block{" + block.getRegistryName() + "}"; }
}
