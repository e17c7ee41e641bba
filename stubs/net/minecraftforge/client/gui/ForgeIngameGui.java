// Stand-in for Forge's ForgeIngameGui: only what this mod calls (vanilla elements are empty overlays).
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeIngameGui extends Gui {
    /**
     * These vanilla overlays draw nothing, unlike Forge's health, armour, food, air and item-name
     * elements.
     */
    public static final IIngameOverlay PLAYER_HEALTH_ELEMENT = OverlayRegistry.registerOverlayTop("Player Health", (g, p, t, w, h) -> {});
    public static final IIngameOverlay ARMOR_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Armor Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay FOOD_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Food Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay AIR_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Air Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay ITEM_NAME_ELEMENT = OverlayRegistry.registerOverlayTop("Item Name", (g, p, t, w, h) -> {});

    public ForgeIngameGui(Minecraft minecraft) { super(minecraft); }

    /** Renders every enabled overlay in registry order at the GUI-scaled window size. */
    public void render(PoseStack poses, float partialTick) {
        int w = minecraft.m_91268_().m_85445_(), h = minecraft.m_91268_().m_85446_();
        // No RenderGameOverlayEvent is posted per overlay, unlike Forge.
        for (IIngameOverlay overlay : OverlayRegistry.orderedOverlays())
            if (OverlayRegistry.isEnabled(overlay)) overlay.render(this, poses, partialTick, w, h);
    }
}
