// Stand-in for Minecraft's Component: only what this mod calls.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText, com.mojang.brigadier.Message {
    /** This component's own text (a translation's key and args), without siblings. */
    String getContents();
    List<Component> getSiblings();
    @Override default String getString() {
        StringBuilder b = new StringBuilder(getContents());
        for (Component s : getSiblings()) b.append(s.getString());
        return b.toString();
    }
}
