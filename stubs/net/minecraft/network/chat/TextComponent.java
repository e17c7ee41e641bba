// Stand-in for Minecraft's TextComponent: only what this mod calls.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    public static final Component EMPTY = new TextComponent("");
    private final String text;
    public TextComponent(String text) { this.text = text; }
    public String getText() { return text; }
    @Override public String getContents() { return text; }
}
