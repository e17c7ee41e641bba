// Stand-in for Minecraft's BaseComponent: only what this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();

    @Override public List<Component> getSiblings() { return siblings; }
    @Override public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    /**
     * Gives the plain text, not Minecraft's debug description.
     */
    @Override public String toString() { return getString(); }
}
