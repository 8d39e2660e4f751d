/*
 * Maps Float command parameters to a Brigadier float argument with a lower and an upper bound. The
 * constructor hands the superclass two in-place FloatMin and FloatMax instances, each wrapped by
 * OptionalParameter.of, that span the full finite float range. createArgumentType later reads both
 * bounds back through getParameter and passes them to FloatArgumentType.floatArg.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Float;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.command.arguments.parameters.optional.OptionalParameter;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.lang.annotation.Annotation;

/**
 * Wrapper type for Brigadier argument types.
 * <p>
 * This class only supports min and max values.
 */
@Primary
@ArgumentDefinition(Float.class)
public class FloatArgument extends RawArgument<Float, BuildContext<?>> {
    public FloatArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument, OptionalParameter.of(new FloatMin() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return FloatMin.class;
                    }

                    @Override
                    public float value() {
                        // Negative Float.MAX_VALUE is the most negative finite float.
                        // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, so using
                        // it here would exclude zero and every negative value.
                        return -Float.MAX_VALUE;
                    }
                }),
                OptionalParameter.of(new FloatMax() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return FloatMax.class;
                    }

                    @Override
                    public float value() {
                        return Float.MAX_VALUE;
                    }
                }));
    }

    @Override
    protected ArgumentType<Float> createArgumentType() {
        // Bounds that resolve to 0 and 10 give floatArg(0, 10). Brigadier then accepts 2.5 but
        // rejects 12.5 with a syntax error while parsing.
        return FloatArgumentType.floatArg(getParameter(FloatMin.class, FloatMin::value),
                getParameter(FloatMax.class, FloatMax::value));
    }
}
