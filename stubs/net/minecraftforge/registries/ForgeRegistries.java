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
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class, "net.minecraft.world.level.block.Blocks");
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class, "net.minecraft.world.level.block.Blocks,net.minecraft.world.item.Items");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = make("block_entity_type", BlockEntityType.class, null);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = make("menu", MenuType.class, null);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class, "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class, "net.minecraft.sounds.SoundEvents");
    public static final IForgeRegistry<Biome> BIOMES = make("worldgen/biome", Biome.class, "net.minecraft.world.level.biome.Biomes");

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> IForgeRegistry<V> make(String name, Class type, String bootstrap) {
        return new ForgeRegistry<V>(new ResourceLocation("minecraft", name), (Class<V>) type, bootstrap);
    }
}
