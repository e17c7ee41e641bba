// Stand-in for Minecraft's FormattedCharSequence: only what this mod calls.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** Reduced to the plain text it carries. */
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = () -> "";
    FormattedCharSequence EMPTY = f_13691_;
    String text();
    static FormattedCharSequence forward(String text, Style style) { return () -> text; }
}
