// Stand-in for Minecraft's UseOnContext: only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.f_19853_, player, hand, player.m_21120_(hand), hit); }
    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level; this.player = player; this.hand = hand; this.itemStack = stack; this.hitResult = hit;
    }
    public InteractionHand m_43724_() { return hand; }
    public InteractionHand getHand() { return hand; }
    public Player m_43723_() { return player; }
    public Player getPlayer() { return player; }
    public Level m_43725_() { return level; }
    public Level getLevel() { return level; }
    public BlockPos m_8083_() { return hitResult.getBlockPos(); }
    public Direction m_43719_() { return hitResult.getDirection(); }
    public ItemStack m_43722_() { return itemStack; }
}
