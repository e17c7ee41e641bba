// Stand-in for Minecraft's KeyMapping: only what this mod calls.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    /**
     * Unlike Minecraft's, setDown here also counts clicks.
     */
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public boolean m_90857_() { return down; }
    /** Pressing (down after up) counts one click for m_90859_. */
    public void setDown(boolean down) { if (down && !this.down) clickCount++; this.down = down; }
    /** consumeClick: true once per counted click. */
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
    public String getName() { return name; }
    public int getKey() { return key; }
    public String getCategory() { return category; }
}
