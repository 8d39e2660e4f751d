/*
 * Chooses an argument factory from a parameter's type. It first indexes every loader factory by
 * its return type, then delegates to an exact match, or else to a factory whose return type is a
 * supertype.
 */
package com.ixrerex.acf.core.command.arguments.factories;

import com.ixrerex.acf.core.CommandLoader;
import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.exceptions.MissingArgumentTypeException;
import com.ixrerex.acf.util.Primitives;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.HashMap;
import java.util.Map;

public class ImplicitFactory implements ArgumentFactory {
    private final Map<Class<?>, ArgumentFactory> returnTypeLookup = new HashMap<>();

    public ImplicitFactory(CommandLoader<?, ?, ?> loader) {
        for (Map.Entry<Class<?>, ArgumentFactory> argumentEntry : loader.getFactories().entrySet()) {
            ArgumentFactory factory = argumentEntry.getValue();
            addArgument(factory.getReturnType(), factory);
        }

    }

    /**
     * The first factory seen for a type is kept unless a later one's argument class carries
     * Primary. Between two Primary factories, the later one in loader iteration order wins.
     */
    private void addArgument(Class<?> clazz, ArgumentFactory factory) {
        if (factory.getArgument().isAnnotationPresent(Primary.class) || !returnTypeLookup.containsKey(clazz))
            this.returnTypeLookup.put(clazz, factory);
    }

    @Override
    public ArgumentType<?> newInstance(CommandArgument<?, ?> argument) {
        Class<?> wrappedType = Primitives.wrap(argument.getType());

        // An exact match comes first. Otherwise the loop takes the first supertype match in
        // HashMap order, so a List factory serves an ArrayList parameter, and with several
        // matching supertypes the pick is not fixed.
        if (returnTypeLookup.containsKey(wrappedType))
            return returnTypeLookup.get(wrappedType).newInstance(argument);

        else
            for (Map.Entry<Class<?>, ArgumentFactory> entry : returnTypeLookup.entrySet())
                if (entry.getKey().isAssignableFrom(wrappedType))
                    return entry.getValue().newInstance(argument);

        // Reached when no registered return type equals or is a supertype of the wrapped type.
        throw new MissingArgumentTypeException(argument);
    }

    @Override
    public Class<?> getReturnType() {
        return Object.class;
    }

    @Override
    public Class<Type> getArgument() {
        return Type.class;
    }

    public interface Type<T> extends ArgumentType<T> {
    }
}
