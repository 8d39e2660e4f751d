/*
 * Parses one command word into a constant of the argument's enum type and offers that enum's
 * constants as completion suggestions. The constructor computes the suggestion strings once from
 * the type held by the wrapped CommandArgument. suggests hands that list to SuggestionsProvider,
 * while parse resolves the word by constant name or raises a syntax error.
 */
package com.ixrerex.acf.core.command.arguments.builtin;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.Argument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.util.CommandException;
import com.ixrerex.acf.util.SuggestionsProvider;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@Primary
@ArgumentDefinition(value = Enum.class)
public class EnumArgument extends Argument<Enum, BuildContext<?>> {
    /**
     * Each constant's toString in declaration order, computed once per instance and reused for
     * every suggestion request.
     */
    private final List<String> suggestions;

    public EnumArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument);
        this.suggestions = Arrays.stream(getArgument().getType().getEnumConstants()).map(Object::toString).toList();
    }

    @Override
    protected <S> CompletableFuture<Suggestions> suggests(CommandContext<S> context, SuggestionsBuilder builder) {
        return SuggestionsProvider.suggest(suggestions, builder);
    }

    @Override
    public Enum parse(StringReader reader) throws CommandSyntaxException {
        // Saved so the error is anchored at the start of the rejected word, not where reading
        // stopped.
        int start = reader.getCursor();
        String value = reader.readUnquotedString();
        try {
            // Enum.valueOf matches the exact constant name, case-sensitively: for an enum with
            // RED, input RED returns it while red throws and falls through.
            return Enum.valueOf(getArgument().getType(), value);
        } catch (IllegalArgumentException ignored) {}
        // Reached only after valueOf rejected the word, so the message quotes exactly what the
        // user typed.
        throw CommandException.SyntaxError(reader, start, "Unknown value '%s'", value);
    }
}
