// Stand-in for Minecraft's MutableComponent: only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling);
    default MutableComponent m_130946_(String text) { return m_7220_(new TextComponent(text)); }
    /** Formatting only changes how the text is drawn: nothing to keep. */
    default MutableComponent m_130940_(ChatFormatting format) { return this; }
}
