// Stand-in for Minecraft's Blocks: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla blocks named "minecraft:<lower_name>" in ForgeRegistries.BLOCKS; each solid one has a BlockItem of the same name. */
public class Blocks {
    public static final Block f_50016_ = register("air", Material.AIR, false);
    public static final Block f_49990_ = register("water", Material.WATER, false);
    public static final Block STONE = register("stone", Material.STONE, true);
    public static final Block COBBLESTONE = register("cobblestone", Material.STONE, true);
    public static final Block GLASS = register("glass", Material.GLASS, true);
    /**
     * CHEST and FURNACE are plain Blocks here, not EntityBlocks as in the game, so placing them
     * makes no block entity.
     */
    public static final Block CHEST = register("chest", Material.WOOD, true);
    public static final Block FURNACE = register("furnace", Material.STONE, true);
    public static final Block DIRT = register("dirt", Material.DIRT, true);
    /**
     * GRASS_BLOCK and FARMLAND tick randomly in the game but not here, since isRandomlyTicking
     * stays false in their properties.
     */
    public static final Block GRASS_BLOCK = register("grass_block", Material.DIRT, true);
    public static final Block FARMLAND = register("farmland", Material.DIRT, true);
    public static final Block OAK_LOG = register("oak_log", Material.WOOD, true);
    public static final Block OAK_PLANKS = register("oak_planks", Material.WOOD, true);
    public static final Block SPRUCE_LOG = register("spruce_log", Material.WOOD, true);
    public static final Block SPRUCE_PLANKS = register("spruce_planks", Material.WOOD, true);
    public static final Block BIRCH_LOG = register("birch_log", Material.WOOD, true);
    public static final Block BIRCH_PLANKS = register("birch_planks", Material.WOOD, true);

    static { Item.BY_BLOCK.put(f_50016_, Items.AIR); }

    /** Makes sure the vanilla blocks (and their items) exist. */
    public static void bootstrap() {}

    private static Block register(String name, Material material, boolean withItem) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        Block block = new Block(BlockBehaviour.Properties.m_60939_(material)).setRegistryName(id);
        ForgeRegistries.BLOCKS.register(block);
        if (withItem) ForgeRegistries.ITEMS.register(new BlockItem(block, new Item.Properties()).setRegistryName(id));
        return block;
    }
}
