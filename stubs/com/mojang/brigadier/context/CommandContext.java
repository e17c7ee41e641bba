// Stand-in for brigadier's CommandContext: only what this mod calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

/** One parsed command line: the source, the argument values by name, and the command to run. */
public class CommandContext<S> {
    private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(int.class, Integer.class, long.class, Long.class, double.class, Double.class,
            float.class, Float.class, boolean.class, Boolean.class, short.class, Short.class, byte.class, Byte.class, char.class, Character.class);

    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
    }

    public S getSource() { return source; }

    public String getInput() { return input; }

    public Command<S> getCommand() { return command; }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object result = arguments.get(name);
        Class<?> type = WRAPPERS.getOrDefault(clazz, clazz);
        if (!type.isInstance(result)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
        return (V) result;
    }
}
