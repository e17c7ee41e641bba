// Stand-in for brigadier's CommandDispatcher: only what this mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses one line word by word down the tree (a literal child named by the word, else the argument children the
 * source may use), then runs the command of the node where the input ends.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /** Parses and runs the line; returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(input, source);
        return context.getCommand().run(context);
    }

    /** The parsed line, ready to run; unknown/incomplete commands and bad arguments throw. */
    public CommandContext<S> parse(String input, S source) throws CommandSyntaxException {
        // Unlike brigadier, parsing throws instead of returning ParseResults.
        StringReader reader = new StringReader(input);
        return parseNodes(root, reader, source, new LinkedHashMap<>());
    }

    private CommandContext<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException best = null;
        // Takes the first child that parses; brigadier tries all and ranks them.
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> childArgs = new LinkedHashMap<>(args);
            try {
                child.parse(reader, childArgs);
                if (reader.canRead() && reader.peek() != ' ')
                    throw CommandSyntaxException.at("Expected whitespace to end one argument, but found trailing data", reader);
                if (!reader.canRead()) {
                    if (child.getCommand() == null) throw CommandSyntaxException.at("Unknown or incomplete command", reader);
                    return new CommandContext<>(source, childArgs, child.getCommand());
                }
                reader.skip();
                return parseNodes(child, reader, source, childArgs);
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() >= best.getCursor()) best = e;
            }
        }
        if (best != null) throw best;
        reader.setCursor(start);
        throw CommandSyntaxException.at(node == root ? "Unknown command" : "Incorrect argument for command", reader);
    }
}
