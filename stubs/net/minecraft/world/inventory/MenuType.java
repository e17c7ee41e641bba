// Stand-in for Minecraft's MenuType: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> implements IForgeRegistryEntry<MenuType<?>> {
    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }

    private final MenuSupplier<T> constructor;
    private ResourceLocation registryName;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }
    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }
    /** The client's copy, built from the data the server wrote when it opened the menu. */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf data) {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, data) : create(containerId, inventory);
    }
    @Override public MenuType<?> setRegistryName(ResourceLocation name) { this.registryName = name; return this; }
    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return "MenuType{" + registryName + "}"; }
}
