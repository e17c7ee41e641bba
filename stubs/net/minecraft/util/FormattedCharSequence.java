// Stand-in for Minecraft's FormattedCharSequence: only what this mod calls.
package net.minecraft.util;

/** Reduced to the plain text it carries. */
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = () -> "";
    FormattedCharSequence EMPTY = f_13691_;
    String text();
}
