// Stand-in for Forge's ScreenEvent: only what this mod calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public static class InitScreenEvent extends ScreenEvent {
        private final List<GuiEventListener> listeners;

        public InitScreenEvent(Screen screen, List<GuiEventListener> listeners) { super(screen); this.listeners = listeners; }
        public void addListener(GuiEventListener listener) { listeners.add(listener); }

        public static class Post extends InitScreenEvent {
            public Post(Screen screen, List<GuiEventListener> listeners) { super(screen, listeners); }
            /**
             * Listeners added then go into a fresh list, not onto the screen as in Forge.
             */
            public Post(Screen screen) { this(screen, new ArrayList<>()); }
        }
    }
}
