// Stand-in for Minecraft's Items: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items named "minecraft:<lower_name>" and registered in ForgeRegistries.ITEMS; block items come from Blocks. */
public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item f_42398_ = STICK;
    public static final Item FEATHER = register("feather", new Item.Properties());
    public static final Item f_42402_ = FEATHER;
    public static final Item GUNPOWDER = register("gunpowder", new Item.Properties());
    public static final Item f_42403_ = GUNPOWDER;
    public static final Item WHEAT = register("wheat", new Item.Properties());
    public static final Item f_42405_ = WHEAT;
    public static final Item SLIME_BALL = register("slime_ball", new Item.Properties());
    public static final Item f_42518_ = SLIME_BALL;
    public static final Item TORCH = register("torch", new Item.Properties());
    public static final Item f_42000_ = TORCH;
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item.Properties());
    public static final Item f_42583_ = ROTTEN_FLESH;
    public static final Item BEEF = register("beef", new Item.Properties());
    public static final Item f_42579_ = BEEF;
    public static final Item CHICKEN = register("chicken", new Item.Properties());
    public static final Item f_42581_ = CHICKEN;
    public static final Item PORKCHOP = register("porkchop", new Item.Properties());
    public static final Item f_42485_ = PORKCHOP;
    public static final Item MUTTON = register("mutton", new Item.Properties());
    public static final Item f_42658_ = MUTTON;
    public static final Item WHITE_WOOL = register("white_wool", new Item.Properties());
    public static final Item f_41870_ = WHITE_WOOL;
    public static final Item BLAZE_ROD = register("blaze_rod", new Item.Properties());
    public static final Item f_42585_ = BLAZE_ROD;
    public static final Item SPIDER_EYE = register("spider_eye", new Item.Properties());
    public static final Item f_42591_ = SPIDER_EYE;
    public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
    public static final Item f_42446_ = BUCKET;
    public static final Item RAW_IRON = register("raw_iron", new Item.Properties());
    public static final Item f_151050_ = RAW_IRON;
    public static final Item RAW_COPPER = register("raw_copper", new Item.Properties());
    public static final Item f_151051_ = RAW_COPPER;
    public static final Item RAW_GOLD = register("raw_gold", new Item.Properties());
    public static final Item f_151053_ = RAW_GOLD;
    public static final Item REDSTONE = register("redstone", new Item.Properties());
    public static final Item CLAY_BALL = register("clay_ball", new Item.Properties());
    public static final Item PAPER = register("paper", new Item.Properties());
    public static final Item FLINT = register("flint", new Item.Properties());
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item.Properties().durability(64));
    public static final Item SHEARS = register("shears", new Item.Properties().durability(238));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item.Properties());
    public static final Item BONE = register("bone", new Item.Properties());
    public static final Item STRING = register("string", new Item.Properties());
    public static final Item LEATHER = register("leather", new Item.Properties());
    public static final Item COAL = register("coal", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
    public static final Item GOLD_NUGGET = register("gold_nugget", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item EMERALD = register("emerald", new Item.Properties());
    public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item EGG = register("egg", new Item.Properties().stacksTo(16));
    public static final Item ARROW = register("arrow", new Item.Properties());
    public static final Item BOW = register("bow", new Item.Properties().durability(384));
    public static final Item BOOK = register("book", new Item.Properties());
    public static final Item ENDER_PEARL = register("ender_pearl", new Item.Properties().stacksTo(16));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item.Properties());
    public static final Item APPLE = register("apple", new Item.Properties());
    public static final Item COD = register("cod", new Item.Properties());
    public static final Item SALMON = register("salmon", new Item.Properties());

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties).setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    static { net.minecraft.world.level.block.Blocks.bootstrap(); }
}
