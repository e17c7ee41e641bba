// Stand-in for Minecraft's Block: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.IForgeRegistryEntry;
import java.util.Random;

public class Block extends BlockBehaviour implements ItemLike, IForgeRegistryEntry<Block> {
    private final BlockState defaultState = new BlockState(this);
    private ResourceLocation registryName;

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }
    /** The BlockItem made for this block, or AIR when it has none. */
    @Override public Item m_5456_() { return Item.byBlock(this); }
    public String m_7705_() { return registryName == null ? "block.unregistered" : "block." + registryName.getNamespace() + "." + registryName.getPath().replace('/', '.'); }
    public MutableComponent getName() { return new TranslatableComponent(m_7705_()); }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** setPlacedBy: after a block item placed this block. */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    /** playerWillDestroy: a player breaks the block, before it is removed. */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}
    /** isRandomlyTicking, from the properties' randomTicks. */
    public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }
    /** randomTick: one of the level's random ticks landed on this block. */
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}
    /** The host calls it when a player hits (starts breaking) the block. */
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}

    @Override public Block setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "Block{" + registryName + "}"; }
}
