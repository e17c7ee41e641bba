// Stand-in for Minecraft's Button: only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button extends GuiComponent implements GuiEventListener {
    @FunctionalInterface
    public interface OnPress { void onPress(Button button); }

    public int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress;
    }

    public Component getMessage() { return message; }
    public void onPress() { onPress.onPress(this); }

    /** A left click inside the button presses it. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the game's button, there is no active or visible check and no click sound.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onPress();
        return true;
    }
}
