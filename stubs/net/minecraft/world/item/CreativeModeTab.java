// Stand-in for Minecraft's CreativeModeTab: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class CreativeModeTab {
    public static final CreativeModeTab TAB_SEARCH = simple("search");

    private final String label;

    public CreativeModeTab(String label) { this.label = label; }
    private static CreativeModeTab simple(String label) {
        // Icons are empty here; vanilla's search tab shows a compass.
        return new CreativeModeTab(label) { @Override public ItemStack makeIcon() { return ItemStack.EMPTY; } };
    }
    public abstract ItemStack makeIcon();
    public Component getDisplayName() { return new TranslatableComponent("itemGroup." + label); }
    @Override public String toString() { return "CreativeModeTab{" + label + "}"; }
}
