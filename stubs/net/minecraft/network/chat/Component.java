// Stand-in for Minecraft's Component: only what this mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText, com.mojang.brigadier.Message {
    /** This component's own text (a translation's key and args), without siblings. */
    String getContents();
    List<Component> getSiblings();
    Style getStyle();
    MutableComponent plainCopy();
    default MutableComponent copy() {
        MutableComponent c = plainCopy();
        c.setStyle(getStyle());
        for (Component s : getSiblings()) c.m_7220_(s.copy());
        return c;
    }
    @Override default String getString() {
        StringBuilder b = new StringBuilder(getContents());
        for (Component s : getSiblings()) b.append(s.getString());
        return b.toString();
    }
    static Component nullToEmpty(String s) { return new TextComponent(s == null ? "" : s); }
}
