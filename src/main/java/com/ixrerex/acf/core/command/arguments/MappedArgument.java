/*
 * Matches input against a fixed set of values by their display strings. stringMap reverses the
 * subclass's getMap, mapping map(value) back to that value's key. It is rebuilt before every
 * suggestion and parse, so changes in getMap take effect. If any display string contains a space,
 * every value is suggested and read in quoted form.
 */
package com.ixrerex.acf.core.command.arguments;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.ArgumentParameter;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.util.CommandException;
import com.ixrerex.acf.util.SuggestionsProvider;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class MappedArgument<T, BC extends BuildContext<?>> extends Argument<T, BC> {
    private final Map<String, Object> stringMap = new HashMap<>();

    public MappedArgument(CommandArgument<?, BC> argument, ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        super(argument, argumentParameters);
        updateMap();
    }

    protected abstract Map<?, T> getMap();

    protected abstract String map(T value);

    private void updateMap() {
        stringMap.clear();
        // Two values with the same display string collide, and the later one seen wins. The stored
        // object is the map key, not the value.
        getMap().forEach((key, value) -> stringMap.put(map(value), key));
    }

    @Override
    protected <S> CompletableFuture<Suggestions> suggests(CommandContext<S> context, SuggestionsBuilder builder) {
        updateMap();
        // For example, with "red" and "dark blue", the suggestions become "\"red\"" and "\"dark
        // blue\"", and a bare red can no longer be typed.
        boolean isQuoted = isQuoted();
        return SuggestionsProvider.suggest(stringMap.keySet().stream().map(key -> {
            if (isQuoted) return String.format("\"%s\"", key);
            else return key;
        }), builder);
    }

    private boolean isQuoted() {
        for (String key : stringMap.keySet()) {
            if (key.contains(" ")) return true;
        }
        return false;
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        updateMap();
        int start = reader.getCursor();

        String value = isQuoted() ? reader.readQuotedString() : reader.readUnquotedString();

        // An unmatched string gives a null key, which containsKey rejects unless getMap itself
        // holds a null key.
        Object key = stringMap.get(value);
        if (!getMap().containsKey(key))
            throw CommandException.SyntaxError(reader, start, "Unknown value '%s'", value);
        return getMap().get(key);
    }
}
