/*
 * Base for Brigadier argument types tied to a CommandArgument. The parsed Java type comes either
 * from an explicit class or from the concrete subclass's ArgumentDefinition annotation, and
 * examples come from an optional Examples annotation. Each supplied parameter is validated against
 * the command argument and then stored by its annotation class. getParameter later asks a stored
 * parameter for its value for this argument, and listSuggestions hands off to the subclass's
 * suggests.
 */
package com.ixrerex.acf.core.command.arguments;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.Examples;
import com.ixrerex.acf.core.command.arguments.parameters.ArgumentParameter;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class Argument<T, BC extends BuildContext<?>> implements ArgumentType<T> {
    private final Class<T> type;
    private final Collection<String> examples;
    private final CommandArgument<?, BC> argument;
    private final Map<Class<? extends Annotation>, ArgumentParameter<?>> parameters = new HashMap<>();

    public Argument(Class<T> clazz,
                    CommandArgument<?, BC> argument,
                    ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        // The explicit class is returned as is; the instance passed to the lambda is ignored.
        this(instance -> clazz, argument, argumentParameters);
    }

    public Argument(CommandArgument<?, BC> argument, ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        // The annotation is read from the runtime class, so the concrete subclass must carry
        // ArgumentDefinition; without it getAnnotation returns null and calling value() throws a
        // NullPointerException.
        this(instance -> (Class<T>) (instance.getClass().getAnnotation(ArgumentDefinition.class)).value(), argument, argumentParameters);
    }

    private Argument(Function<Argument<T, BC>, Class<T>> supplier, CommandArgument<?, BC> argument, ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        // This must be set before validation, because validateArgumentParameters passes it to each
        // parameter's validate call.
        this.argument = argument;
        // The supplier receives this while construction is still under way, so it must rely only
        // on getClass and not on subclass state.
        this.type = supplier.apply(this);

        if (getClass().isAnnotationPresent(Examples.class)) {
            this.examples = List.of(getClass().getAnnotation(Examples.class).value());
        } else {
            this.examples = Collections.emptyList();
        }

        validateArgumentParameters(argumentParameters);
    }

    private void validateArgumentParameters(ArgumentParameter<?>... argumentParameters) throws ArgumentParameterException {
        for (ArgumentParameter<?> argumentParameter : argumentParameters) {
            argumentParameter.validate(argument);
            // Parameters are keyed by annotation class, so a later parameter with the same
            // annotation replaces an earlier one. The first failed validation throws and aborts
            // construction.
            parameters.put(argumentParameter.getAnnotationClass(), argumentParameter);
        }
    }

    public Class<T> getType() {
        return type;
    }

    public CommandArgument getArgument() {
        return argument;
    }

    public <R extends Annotation> R getParameter(Class<R> clazz) {
        // If no parameter was registered for clazz, the map returns null and this line throws a
        // NullPointerException. The value is recomputed from the argument on every call.
        return (R) this.parameters.get(clazz).getValue(this.argument);
    }

    public <A extends Annotation, R> R getParameter(Class<A> clazz, Function<A, R> property) {
        // The property function pulls one member out of the annotation, for example
        // DoubleMin::value yields the double lower bound.
        return property.apply((A) this.parameters.get(clazz).getValue(this.argument));
    }

    protected abstract <S> CompletableFuture<Suggestions> suggests(CommandContext<S> context, SuggestionsBuilder builder);

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return suggests(context, builder);
    }

    @Override
    public Collection<String> getExamples() {
        return examples;
    }
}
