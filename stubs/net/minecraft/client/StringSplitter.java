// Stand-in for Minecraft's StringSplitter: only what this mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

public class StringSplitter {
    /** Greedy word wrap at Font.CHAR_WIDTH px per character; text that fits comes back as the input itself. */
    public List<FormattedText> m_92414_(FormattedText text, int width, Style style) {
        List<FormattedText> out = new ArrayList<>();
        // Only the plain string is wrapped, so split lines lose the input's styles, and the style
        // argument is ignored, unlike the game.
        String s = text.getString();
        int max = Math.max(1, width / Font.CHAR_WIDTH);
        if (s.length() <= max) { out.add(text); return out; }
        StringBuilder line = new StringBuilder();
        for (String word : s.split(" ", -1)) {
            while (word.length() > max) {
                if (line.length() > 0) { out.add(new TextComponent(line.toString())); line.setLength(0); }
                out.add(new TextComponent(word.substring(0, max)));
                word = word.substring(max);
            }
            if (line.length() > 0 && line.length() + 1 + word.length() > max) { out.add(new TextComponent(line.toString())); line.setLength(0); }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        if (line.length() > 0) out.add(new TextComponent(line.toString()));
        return out;
    }
}
