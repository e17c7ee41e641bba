// Stand-in for Minecraft's Items: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items named "minecraft:<lower_name>" and registered in ForgeRegistries.ITEMS; block items come from Blocks. */
public class Items {
    /**
     * A plain Item here, while the game's AIR item is an AirItem that holds the air block.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item f_42398_ = STICK;
    public static final Item FEATHER = register("feather", new Item.Properties());
    public static final Item f_42402_ = FEATHER;
    public static final Item f_42403_ = register("gunpowder", new Item.Properties());
    public static final Item WHEAT = register("wheat", new Item.Properties());
    public static final Item f_42405_ = WHEAT;
    public static final Item f_42518_ = register("slime_ball", new Item.Properties());
    public static final Item f_42000_ = register("torch", new Item.Properties());
    public static final Item f_42583_ = register("rotten_flesh", new Item.Properties());
    /**
     * Foods such as BEEF and APPLE get no food properties here, unlike the game's.
     */
    public static final Item BEEF = register("beef", new Item.Properties());
    public static final Item f_42579_ = BEEF;
    public static final Item f_42581_ = register("chicken", new Item.Properties());
    public static final Item f_42485_ = register("porkchop", new Item.Properties());
    public static final Item f_42658_ = register("mutton", new Item.Properties());
    /**
     * A plain Item with no block here, unlike the game's WHITE_WOOL, which is the BlockItem of the
     * white wool block.
     */
    public static final Item WHITE_WOOL = register("white_wool", new Item.Properties());
    public static final Item f_41870_ = WHITE_WOOL;
    public static final Item f_42585_ = register("blaze_rod", new Item.Properties());
    public static final Item f_42591_ = register("spider_eye", new Item.Properties());
    public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
    public static final Item f_42446_ = BUCKET;
    public static final Item f_151050_ = register("raw_iron", new Item.Properties());
    public static final Item f_151051_ = register("raw_copper", new Item.Properties());
    public static final Item f_151053_ = register("raw_gold", new Item.Properties());
    public static final Item REDSTONE = register("redstone", new Item.Properties());
    public static final Item CLAY_BALL = register("clay_ball", new Item.Properties());
    public static final Item PAPER = register("paper", new Item.Properties());
    public static final Item FLINT = register("flint", new Item.Properties());
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item.Properties().durability(64));
    public static final Item SHEARS = register("shears", new Item.Properties().durability(238));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item.Properties());
    public static final Item BONE = register("bone", new Item.Properties());
    public static final Item STRING = register("string", new Item.Properties());
    public static final Item APPLE = register("apple", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties).setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    static { net.minecraft.world.level.block.Blocks.bootstrap(); }
}
