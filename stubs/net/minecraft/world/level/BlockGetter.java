// Stand-in for Minecraft's BlockGetter: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockEntity m_7702_(BlockPos pos);
    BlockState m_8055_(BlockPos pos);
}
