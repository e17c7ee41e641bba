// Stand-in for Forge's OverlayRegistry: only what this mod calls (records order, names and enabled flags).
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OverlayRegistry {
    private static final List<IIngameOverlay> ORDER = new ArrayList<>();
    private static final Map<IIngameOverlay, String> NAMES = new HashMap<>();
    private static final Set<IIngameOverlay> DISABLED = new HashSet<>();
    private OverlayRegistry() {}

    public static synchronized IIngameOverlay registerOverlayTop(String name, IIngameOverlay overlay) {
        ORDER.remove(overlay);
        ORDER.add(overlay);
        NAMES.put(overlay, name);
        return overlay;
    }

    /** Places the overlay just before `below` (appended if `below` is unknown). */
    public static synchronized IIngameOverlay registerOverlayBelow(IIngameOverlay below, String name, IIngameOverlay overlay) {
        ORDER.remove(overlay);
        int i = ORDER.indexOf(below);
        ORDER.add(i < 0 ? ORDER.size() : i, overlay);
        NAMES.put(overlay, name);
        return overlay;
    }

    public static synchronized void enableOverlay(IIngameOverlay overlay, boolean enable) {
        if (enable) DISABLED.remove(overlay); else DISABLED.add(overlay);
    }

    public static synchronized boolean isEnabled(IIngameOverlay overlay) { return !DISABLED.contains(overlay); }
    public static synchronized List<IIngameOverlay> orderedOverlays() { return new ArrayList<>(ORDER); }
    public static synchronized String getName(IIngameOverlay overlay) { return NAMES.get(overlay); }
}
