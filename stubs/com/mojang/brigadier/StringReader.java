// Stand-in for brigadier's StringReader: only what this mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over one command line. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }

    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    public boolean canRead() { return cursor < string.length(); }

    public char peek() { return string.charAt(cursor); }

    public void skip() { cursor++; }

    /** Everything up to the next space. */
    public String readUnquotedString() {
        // This stops only at a space; brigadier's reader also stops at any character other than
        // letters, digits and _ - . +.
        int start = cursor;
        while (canRead() && peek() != ' ') skip();
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String s = readUnquotedString();
        if (s.isEmpty()) throw CommandSyntaxException.at("Expected integer", this);
        try { return Integer.parseInt(s); }
        catch (NumberFormatException e) { cursor = start; throw CommandSyntaxException.at("Invalid integer '" + s + "'", this); }
    }
}
