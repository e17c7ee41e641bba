// Stand-in for Minecraft's Style: only what this mod calls.
package net.minecraft.network.chat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    public static final Style f_131099_ = EMPTY;
    private final Set<ChatFormatting> formats;
    private Style(Set<ChatFormatting> formats) { this.formats = formats; }
    public boolean isEmpty() { return formats.isEmpty(); }
    public Style applyFormat(ChatFormatting f) {
        EnumSet<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        if (f == ChatFormatting.RESET) s.clear();
        else { if (f.isColor()) s.removeIf(ChatFormatting::isColor); s.add(f); }
        return new Style(s);
    }
    @Override public boolean equals(Object o) { return o instanceof Style s && s.formats.equals(formats); }
    @Override public int hashCode() { return formats.hashCode(); }
}
