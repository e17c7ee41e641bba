// Stand-in for Forge's BlockEvent: only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(Level world, BlockPos pos, BlockState state) { this.world = world; this.pos = pos; this.state = state; }

    public Level getWorld() { return world; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    /** Posted before a player breaks a block; cancelled, the block stays. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        /**
         * Forge's BreakEvent also carries the experience the broken block will drop; this stub has
         * no experience value.
         */
        public BreakEvent(Level world, BlockPos pos, BlockState state, Player player) { super(world, pos, state); this.player = player; }

        public Player getPlayer() { return player; }
    }
}
