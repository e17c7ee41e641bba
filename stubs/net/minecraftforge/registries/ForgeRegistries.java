// Stand-in for Forge's ForgeRegistries: only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", "net.minecraft.world.level.block.Blocks");
    public static final IForgeRegistry<Item> ITEMS = make("item", "net.minecraft.world.level.block.Blocks,net.minecraft.world.item.Items");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = make("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = make("menu", null);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", "net.minecraft.sounds.SoundEvents");
    public static final IForgeRegistry<Biome> BIOMES = make("worldgen/biome", "net.minecraft.world.level.biome.Biomes");

    /**
     * Unlike Forge's registries, which wrap vanilla's, these start empty. Only the listed holder
     * classes are initialised, and BLOCK_ENTITIES and CONTAINERS list none.
     */
    private static <V> IForgeRegistry<V> make(String name, String bootstrap) { return new ForgeRegistry<>(new ResourceLocation("minecraft", name), bootstrap); }
}
