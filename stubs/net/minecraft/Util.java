// Stand-in for Minecraft's Util: only what this mod calls.
package net.minecraft;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);

    public static OS m_137581_() { return OS.LINUX; }

    public enum OS {
        LINUX;
        /** URLs "opened"; nothing is ever launched. */
        public static final List<URL> opened = new ArrayList<>();
        public void m_137650_(URL url) { opened.add(url); }
    }
}
