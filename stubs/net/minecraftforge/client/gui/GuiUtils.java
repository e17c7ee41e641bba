// Stand-in for Forge's GuiUtils: only what this mod calls (drawing is a no-op).
package net.minecraftforge.client.gui;

import com.mojang.math.Matrix4f;

public final class GuiUtils {
    private GuiUtils() {}
    public static void drawGradientRect(Matrix4f mat, int zLevel, int left, int top, int right, int bottom, int startColor, int endColor) {}
}

