// Stand-in for Minecraft's Language: only what this mod calls.
package net.minecraft.locale;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    /**
     * Always this single fixed instance, whereas Minecraft lets the current language be swapped
     * in.
     */
    private static final Language INSTANCE = new Language();
    public static Language m_128107_() { return INSTANCE; }
    public FormattedCharSequence m_5536_(FormattedText text) {
        if (text == null) return FormattedCharSequence.f_13691_;
        String s = text.getString();
        return () -> s;
    }
}
