// Stand-in for Forge's InputEvent: only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** A key was pressed, released or repeated (GLFW key code and action). */
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;

        public KeyInputEvent(int key, int action) { this.key = key; this.action = action; }
        public int getKey() { return key; }
        public int getAction() { return action; }
    }
}
