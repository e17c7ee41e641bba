// Stand-in for brigadier's CommandNode: only what this mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    /** Reads this node's word at the cursor, putting an argument's value into arguments. */
    public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    public Command<S> getCommand() { return command; }


    public boolean canUse(S source) { return requirement.test(source); }

    public Collection<CommandNode<S>> getChildren() { return Collections.unmodifiableCollection(children.values()); }

    /** A node with an existing name is merged into the existing one (its command and children). */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> child = children.get(node.getName());
        if (child == null) { children.put(node.getName(), node); return; }
        if (node.getCommand() != null) child.command = node.getCommand();
        for (CommandNode<S> grandchild : node.getChildren()) child.addChild(grandchild);
    }

    /** The literal child named by the next word if there is one, else the argument children. */
    public List<CommandNode<S>> getRelevantNodes(StringReader input) {
        int cursor = input.getCursor();
        String word = input.readUnquotedString();
        input.setCursor(cursor);
        CommandNode<S> literal = children.get(word);
        if (literal instanceof LiteralCommandNode) return List.of(literal);
        List<CommandNode<S>> args = new ArrayList<>();
        for (CommandNode<S> c : children.values()) if (c instanceof ArgumentCommandNode) args.add(c);
        return args;
    }
}
