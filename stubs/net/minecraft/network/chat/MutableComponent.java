// Stand-in for Minecraft's MutableComponent: only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent setStyle(Style style);
    MutableComponent m_7220_(Component sibling);
    default MutableComponent append(Component sibling) { return m_7220_(sibling); }
    default MutableComponent m_130946_(String text) { return m_7220_(new TextComponent(text)); }
    default MutableComponent append(String text) { return m_130946_(text); }
    default MutableComponent m_130940_(ChatFormatting format) { return setStyle(getStyle().applyFormat(format)); }
    default MutableComponent withStyle(ChatFormatting format) { return m_130940_(format); }
    default MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) m_130940_(f); return this; }
}
