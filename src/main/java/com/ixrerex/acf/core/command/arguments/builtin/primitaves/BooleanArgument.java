/*
 * Boolean argument backed by Brigadier's bool type, which accepts and suggests true and false.
 * ArgumentDefinition supplies Boolean.class, which the base constructor reads as the parsed type.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;

@Primary
@ArgumentDefinition(value = Boolean.class)
public class BooleanArgument extends RawArgument<Boolean, BuildContext<?>> {
    public BooleanArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        // No parameters are registered, so any getParameter call on this argument would throw a
        // NullPointerException.
        super(argument);
    }

    @Override
    protected ArgumentType<Boolean> createArgumentType() {
        return BoolArgumentType.bool();
    }
}
