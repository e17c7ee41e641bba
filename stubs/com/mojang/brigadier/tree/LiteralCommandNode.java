// Stand-in for brigadier's LiteralCommandNode: only what this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }


    @Override public String getName() { return literal; }

    @Override
    public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Reads a whole unquoted word, so unlike brigadier a literal holding other characters
        // never matches.
        if (!reader.readUnquotedString().equals(literal)) { reader.setCursor(start); throw CommandSyntaxException.at("Expected literal " + literal, reader); }
    }

    @Override public String toString() { return "<literal " + literal + ">"; }
}
