// Stand-in for Minecraft's Gui: only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;

public class Gui extends GuiComponent {
    protected final Minecraft minecraft;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    // Re-declared so Kotlin resolves Gui.m_93133_ / Gui.m_93172_.
    public static void m_93133_(PoseStack poses, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        GuiComponent.m_93133_(poses, x, y, u, v, w, h, texW, texH);
    }
    public static void m_93172_(PoseStack poses, int x1, int y1, int x2, int y2, int argb) {
        GuiComponent.m_93172_(poses, x1, y1, x2, y2, argb);
    }
}
