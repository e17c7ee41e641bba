// Stand-in for Minecraft's BlockItem: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    /** Places the block beside the clicked face when that spot is free, tells the block its placer, and uses one item. */
    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().relative(context.m_43719_());
        if (!level.m_8055_(pos).isAir()) return InteractionResult.FAIL;
        // Default state here; the game asks getStateForPlacement with the context.
        BlockState state = block.m_49966_();
        level.m_7731_(pos, state, 11);
        block.m_6402_(level, pos, state, context.m_43723_(), context.m_43722_());
        if (context.m_43723_() == null || !context.m_43723_().m_7500_()) context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.m_7705_(); }
}
