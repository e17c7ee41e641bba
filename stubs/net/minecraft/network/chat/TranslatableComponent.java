// Stand-in for Minecraft's TranslatableComponent: only what this mod calls.
package net.minecraft.network.chat;

import java.util.StringJoiner;

/** No language files: getString() is the key, then " [a1, a2]" when there are args, then the siblings. */
public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;
    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args == null ? new Object[0] : args; }
    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    @Override public String getContents() {
        if (args.length == 0) return key;
        StringJoiner j = new StringJoiner(", ", " [", "]");
        for (Object a : args) j.add(a instanceof FormattedText t ? t.getString() : String.valueOf(a));
        return key + j;
    }
}
