// Stand-in for Minecraft's ServerPlayerGameMode: only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** The player breaking blocks: Forge posts BlockEvent.BreakEvent first, and a cancelled break leaves the block; then the block hears of it (playerWillDestroy) and is removed. */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        state.m_60734_().m_5707_(level, pos, state, player);
        return level.destroyBlock(pos, true, player);
    }
}
