// Stand-in for Forge's IItemRenderProperties: only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties {
    IItemRenderProperties DUMMY = new IItemRenderProperties() {};
    default Font getFont(ItemStack stack) { return null; }
}
