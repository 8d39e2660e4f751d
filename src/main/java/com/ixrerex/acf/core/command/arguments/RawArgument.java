/*
 * Hands parsing, suggestions and examples to a Brigadier ArgumentType that the subclass builds
 * once. The type is built after the base constructor has validated and registered the parameters,
 * so createArgumentType can read bounds or options through getParameter.
 */
package com.ixrerex.acf.core.command.arguments;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.ArgumentParameter;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

public abstract class RawArgument<T, BC extends BuildContext<?>> extends Argument<T, BC> {
    private final ArgumentType<T> argumentInstance;

    public RawArgument(CommandArgument<?, BC> argument, ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        super(argument, argumentParameters);
        // This runs only after super returns, which is what lets createArgumentType use the
        // registered parameters.
        this.argumentInstance = createArgumentType();
    }

    protected abstract ArgumentType<T> createArgumentType();

    @Override
    protected <S> CompletableFuture<Suggestions> suggests(CommandContext<S> context, SuggestionsBuilder builder) {
        return argumentInstance.listSuggestions(context, builder);
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        return argumentInstance.parse(reader);
    }

    @Override
    public Collection<String> getExamples() {
        // Examples come from the wrapped type, so an Examples annotation on the subclass has no
        // effect here.
        return argumentInstance.getExamples();
    }
}
