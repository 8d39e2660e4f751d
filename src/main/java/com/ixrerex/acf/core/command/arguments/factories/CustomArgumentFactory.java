/*
 * Creates argument types by reflection from a class annotated with ArgumentDefinition. The
 * constructor stores that class and the value type its annotation names. newInstance then invokes
 * the class's one-CommandArgument constructor for each argument it is given.
 */
package com.ixrerex.acf.core.command.arguments.factories;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.Argument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.mojang.brigadier.arguments.ArgumentType;

public class CustomArgumentFactory implements ArgumentFactory {
    private final Class<?> type;
    private final Class<? extends Argument<?, ?>> argumentType;

    public CustomArgumentFactory(Class<? extends Argument<?, ?>> argument) {
        // The class must carry ArgumentDefinition; otherwise getAnnotation returns null and
        // value() throws here.
        this.type = argument.getAnnotation(ArgumentDefinition.class).value();
        this.argumentType = argument;
    }

    @Override
    public Class<? extends ArgumentType<?>> getArgument() {
        return this.argumentType;
    }

    @Override
    public Class<?> getReturnType() {
        return this.type;
    }

    @Override
    public ArgumentType<?> newInstance(CommandArgument<?, ?> argument) {
        try {
            // For FloatArgument this finds FloatArgument(CommandArgument). A missing constructor,
            // or an ArgumentParameterException thrown inside one, surfaces wrapped in a
            // RuntimeException.
            return this.argumentType.getDeclaredConstructor(CommandArgument.class).newInstance(argument);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
