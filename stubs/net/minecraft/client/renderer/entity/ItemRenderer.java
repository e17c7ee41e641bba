// Stand-in for Minecraft's ItemRenderer: only what this mod calls (drawing is a no-op).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_115123_(ItemStack stack, int x, int y) {}
    public void m_115174_(Font font, ItemStack stack, int x, int y, String countText) {}
}
