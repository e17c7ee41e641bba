// Stand-in for Minecraft's PauseScreen: only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.TranslatableComponent;

public class PauseScreen extends Screen {
    /**
     * The argument is ignored; Minecraft titles the screen menu.paused when it is false.
     */
    public PauseScreen(boolean showPauseMenu) { super(new TranslatableComponent("menu.game")); }
}
