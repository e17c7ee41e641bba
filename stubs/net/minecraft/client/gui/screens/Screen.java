// Stand-in for Minecraft's Screen: only what this mod calls.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends GuiComponent implements GuiEventListener {
    private static boolean shiftDown;

    public final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    /** Sets the size, runs the init hook m_7856_, then posts ScreenEvent.InitScreenEvent.Post on the Forge bus. */
    public void init(Minecraft minecraft, int width, int height) {
        // The minecraft argument is not kept, unlike the game.
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
        // Only Post is posted; the game first posts InitScreenEvent.Pre, which can cancel the init
        // hook.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.InitScreenEvent.Post(this, children));
    }

    protected void m_7856_() {}
    /** addRenderableWidget: the widget gets clicks (and would be drawn). */
    protected <T extends GuiEventListener> T m_142416_(T widget) { children.add(widget); return widget; }
    public List<GuiEventListener> children() { return children; }

    public static boolean m_96638_() { return shiftDown; }
    public static void setShiftDown(boolean down) { shiftDown = down; }

    public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {}
    public void m_7333_(PoseStack poses) {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }

    /** Offers the click to the children in order. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : new ArrayList<>(children)) if (child.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    /**
     * Scrolling reaches no child here, unlike the game.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double amount) { return false; }
}
