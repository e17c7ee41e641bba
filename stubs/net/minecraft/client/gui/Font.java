// Stand-in for Minecraft's Font: only what this mod calls (6 px per character; draws only note their text).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;
    private final StringSplitter splitter = new StringSplitter();
    /** The text of every draw, in order. */
    public final List<String> drawn = new ArrayList<>();

    /**
     * Every char counts here, including § formatting codes, which the game's width skips.
     */
    public int m_92895_(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; }
    public int m_92852_(FormattedText text) { return text == null ? 0 : m_92895_(text.getString()); }
    public StringSplitter m_92865_() { return splitter; }

    public int m_92733_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f pose,
                        MultiBufferSource buffers, boolean seeThrough, int bgColor, int packedLight) {
        return m_92883_(null, text == null ? "" : text.text(), x, y, color);
    }
    public int m_92750_(PoseStack poses, String text, float x, float y, int color) { return m_92883_(poses, text, x, y, color); }
    public int m_92883_(PoseStack poses, String text, float x, float y, int color) { drawn.add(text); return (int) x + m_92895_(text); }
    public int m_92889_(PoseStack poses, Component text, float x, float y, int color) { return m_92883_(poses, text.getString(), x, y, color); }
}
