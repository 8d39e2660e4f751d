/*
 * Maps Integer command parameters to a Brigadier integer argument with a lower and an upper bound.
 * The constructor gives the superclass two in-place IntMin and IntMax instances, each wrapped by
 * OptionalParameter.of, set to the extremes of the int range. createArgumentType reads both bounds
 * through getParameter and builds the Brigadier type from them with IntegerArgumentType.integer.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Integer;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.command.arguments.parameters.optional.OptionalParameter;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.lang.annotation.Annotation;

/**
 * Wrapper type for Brigadier argument types.
 * <p>
 * This class only supports min and max values.
 */
@Primary
@ArgumentDefinition(Integer.class)
public class IntegerArgument extends RawArgument<Integer, BuildContext<?>> {
    public IntegerArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument, OptionalParameter.of(new IntMin() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return IntMin.class;
                    }

                    @Override
                    public int value() {
                        // Integer.MIN_VALUE paired with Integer.MAX_VALUE covers every int, so
                        // bounds with these values reject no input on range alone.
                        return Integer.MIN_VALUE;
                    }
                }),
                OptionalParameter.of(new IntMax() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return IntMax.class;
                    }

                    @Override
                    public int value() {
                        return Integer.MAX_VALUE;
                    }
                }));
    }

    @Override
    protected ArgumentType<Integer> createArgumentType() {
        // Bounds that resolve to 1 and 5 give integer(1, 5). Input 3 then parses to 3, while input
        // 0 fails Brigadier's minimum check with a syntax error.
        return IntegerArgumentType.integer(getParameter(IntMin.class, IntMin::value), getParameter(IntMax.class, IntMax::value));
    }
}
