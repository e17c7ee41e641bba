// Stand-in for Minecraft's EntityType: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityType<T extends Entity> implements IForgeRegistryEntry<EntityType<?>> {
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final EntityType<Mob> f_20549_ = vanilla("bat"), BAT = f_20549_;
    public static final EntityType<Mob> f_20551_ = vanilla("blaze"), BLAZE = f_20551_;
    public static final EntityType<Mob> f_20555_ = vanilla("chicken"), CHICKEN = f_20555_;
    public static final EntityType<Mob> f_20557_ = vanilla("cow"), COW = f_20557_;
    public static final EntityType<Mob> f_20558_ = vanilla("creeper"), CREEPER = f_20558_;
    public static final EntityType<Mob> f_20568_ = vanilla("evoker"), EVOKER = f_20568_;
    public static final EntityType<Mob> f_20508_ = vanilla("parrot"), PARROT = f_20508_;
    public static final EntityType<Mob> f_20510_ = vanilla("pig"), PIG = f_20510_;
    public static final EntityType<Mob> f_20513_ = vanilla("pillager"), PILLAGER = f_20513_;
    public static final EntityType<Mob> f_20520_ = vanilla("sheep"), SHEEP = f_20520_;
    public static final EntityType<Mob> f_20524_ = vanilla("skeleton"), SKELETON = f_20524_;
    public static final EntityType<Mob> f_20481_ = vanilla("stray"), STRAY = f_20481_;
    public static final EntityType<Mob> f_20497_ = vanilla("wither_skeleton"), WITHER_SKELETON = f_20497_;
    public static final EntityType<Mob> f_20499_ = vanilla("wolf"), WOLF = f_20499_;
    public static final EntityType<Mob> f_20501_ = vanilla("zombie"), ZOMBIE = f_20501_;
    public static final EntityType<Mob> SPIDER = vanilla("spider");
    public static final EntityType<Mob> f_20453_ = vanilla("ghast"), GHAST = f_20453_;
    public static final EntityType<Mob> f_20468_ = vanilla("magma_cube"), MAGMA_CUBE = f_20468_;
    public static final EntityType<Mob> f_20509_ = vanilla("phantom"), PHANTOM = f_20509_;
    public static final EntityType<Mob> f_20518_ = vanilla("ravager"), RAVAGER = f_20518_;
    public static final EntityType<Mob> f_20526_ = vanilla("slime"), SLIME = f_20526_;
    public static final EntityType<Villager> VILLAGER = register("villager", new EntityType<>(Villager::new, MobCategory.MISC));
    public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>((t, l) -> new ItemEntity(t, l), MobCategory.MISC));
    /**
     * With a null factory, create gives null for rockets; Minecraft builds a rocket entity.
     */
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", new EntityType<FireworkRocketEntity>(null, MobCategory.MISC));
    /** Players are made by their own constructors, not by create(). */
    public static final EntityType<Player> PLAYER = register("player", new EntityType<Player>(null, MobCategory.MISC));

    /**
     * Every vanilla mob here is a plain Mob of category CREATURE; in Minecraft each has its own
     * class and category, for example ZOMBIE is MONSTER and BAT is AMBIENT.
     */
    private static EntityType<Mob> vanilla(String name) { return register(name, new EntityType<>(Mob::new, MobCategory.CREATURE)); }
    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        type.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private ResourceLocation registryName;

    public EntityType(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public String getDescriptionId() {
        return registryName == null ? "entity.unregistered" : "entity." + registryName.getNamespace() + "." + registryName.getPath().replace('/', '.');
    }
    public Component getDescription() { return new TranslatableComponent(getDescriptionId()); }
    @Override public EntityType<?> setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "EntityType{" + registryName + "}"; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        /**
         * Width and height are dropped here; Minecraft keeps them as the type's dimensions.
         */
        public Builder<T> sized(float width, float height) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category); }
    }
}
