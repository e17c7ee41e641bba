// Stand-in for Minecraft's BlockEntity: only what this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * setChanged does nothing here, while the game's marks the chunk as needing a save and updates
 * neighbouring comparators.
 */
public class BlockEntity extends CapabilityProvider {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    public Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; this.blockState = state; }

    public BlockEntityType<?> getType() { return type; }
    public Level getLevel() { return f_58857_; }
    public void setLevel(Level level) { this.f_58857_ = level; }
    public BlockPos m_58899_() { return worldPosition; }
    public BlockPos getBlockPos() { return m_58899_(); }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }
    public void setChanged() {}

    /** NBT hooks: subclasses read in load and write in saveAdditional. */
    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}
    public CompoundTag saveWithoutMetadata() { CompoundTag t = new CompoundTag(); saveAdditional(t); return t; }
}
