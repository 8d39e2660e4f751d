package com.ixrerex.acf.core.command.arguments.factories;

import com.ixrerex.acf.core.command.CommandArgument;
import com.mojang.brigadier.arguments.ArgumentType;

/**
 * Factories for making {@link ArgumentType}s
 */
public interface ArgumentFactory {
    /**
     * Returns a new instance of a {@link ArgumentType}
     *
     * @param argument the argument type
     */
    ArgumentType<?> newInstance(CommandArgument<?, ?> argument);

    /**
     * Returns the type of {@link com.ixrerex.acf.core.command.arguments.Argument}
     */
    Class<? extends ArgumentType> getArgument();


    /**
     * Returns the return type of {@link com.ixrerex.acf.core.command.arguments.Argument#getType()} for argument options
     */
    Class<?> getReturnType();

}
