// Stand-in for Minecraft's GuiComponent: only what this mod calls (drawing is a no-op).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public abstract class GuiComponent {
    public static final ResourceLocation f_93097_ = new ResourceLocation("textures/gui/container/stats_icons.png");
    public static final ResourceLocation f_93098_ = new ResourceLocation("textures/gui/icons.png");

    public static void m_93133_(PoseStack poses, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public static void m_93172_(PoseStack poses, int x1, int y1, int x2, int y2, int argb) {}
    public void m_93228_(PoseStack poses, int x, int y, int u, int v, int w, int h) {}
}
