// Stand-in for Mojang's Window: only what this mod calls (fixed sizes, GUI scale 2).
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85443_() { return 854; }
    public int m_85444_() { return 480; }
    public int m_85445_() { return 427; }
    public int m_85446_() { return 240; }
}
