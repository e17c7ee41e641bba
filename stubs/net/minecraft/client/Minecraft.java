// Stand-in for Minecraft's Minecraft: only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    /** Set by the loader/tests; null until then. */
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    /** The screen last given to setScreen (null = none). */
    public Screen screen;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    private Minecraft() {}

    public static Minecraft m_91087_() { return INSTANCE; }
    public static Minecraft getInstance() { return INSTANCE; }

    public Window m_91268_() { return window; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public TextureManager getTextureManager() { return textureManager; }
    public BlockColors getBlockColors() { return blockColors; }
    public ItemColors getItemColors() { return itemColors; }

    /** Records the screen and initialises it to the GUI-scaled window size (which posts InitScreenEvent.Post). */
    public void m_91152_(Screen next) {
        // Unlike the game, the old screen gets no removed call, and null is kept rather than
        // replaced by a title or death screen.
        screen = next;
        if (next != null) next.init(this, window.m_85445_(), window.m_85446_());
    }
    public Screen getScreen() { return screen; }
}
