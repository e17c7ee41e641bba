// Stand-in for brigadier's CommandContext: only what this mod calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

/** One parsed command line: the source, the argument values by name, and the command to run. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.arguments = arguments;
        this.command = command;
    }

    public S getSource() { return source; }

    public Command<S> getCommand() { return command; }

    /**
     * Unknown names give null here; brigadier throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) { return (V) arguments.get(name); }
}
