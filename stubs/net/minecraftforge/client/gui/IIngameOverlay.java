// Stand-in for Forge's IIngameOverlay: only what this mod calls.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

@FunctionalInterface
public interface IIngameOverlay {
    void render(ForgeIngameGui gui, PoseStack poseStack, float partialTick, int width, int height);
}
