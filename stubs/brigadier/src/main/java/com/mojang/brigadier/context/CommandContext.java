// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    /**
     * Bare values here; Brigadier stores ParsedArgument entries with their ranges.
     */
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() {
        return this.source;
    }

    /**
     * The parsed value of an argument; a primitive class takes its wrapper's value.
     */
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = this.arguments.get(name);
        if (value == null)
            throw new IllegalArgumentException("No such argument '%s' exists on this command".formatted(name));
        if (!MethodType.methodType(clazz).wrap().returnType().isInstance(value))
            throw new IllegalArgumentException("Argument '%s' is %s, not %s".formatted(name, value.getClass().getName(), clazz.getName()));
        return (V) value;
    }
}
