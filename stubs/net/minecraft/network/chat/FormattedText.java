// Stand-in for Minecraft's FormattedText: only what this mod calls.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
    static FormattedText of(String text) { return new TextComponent(text); }
}
