/*
 * Double argument bounded by DoubleMin and DoubleMax parameters. Their defaults cover the whole
 * finite double range, and each is wrapped with OptionalParameter.of. The bounds are read back
 * when the wrapped Brigadier type is created.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Double;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.command.arguments.parameters.optional.OptionalParameter;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.lang.annotation.Annotation;

@Primary
@ArgumentDefinition(value = Double.class)
public class DoubleArgument extends RawArgument<Double, BuildContext<?>> {
    public DoubleArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument,
                OptionalParameter.of(new DoubleMin() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return DoubleMin.class;
                    }

                    @Override
                    public double value() {
                        // lowest finite double, so negative values are accepted by default
                        return -Double.MAX_VALUE;
                    }
                }), OptionalParameter.of(new DoubleMax() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return DoubleMax.class;
                    }

                    @Override
                    public double value() {
                        // Highest finite double, so by default there is no practical upper limit.
                        return Double.MAX_VALUE;
                    }
                }));
    }

    @Override
    protected ArgumentType<Double> createArgumentType() {
        // This runs inside the RawArgument constructor after both parameters are registered. If
        // their values are the defaults, the range is -Double.MAX_VALUE to Double.MAX_VALUE; if
        // DoubleMin gives 0, input -1 fails to parse.
        return DoubleArgumentType.doubleArg(getParameter(DoubleMin.class, DoubleMin::value), getParameter(DoubleMax.class, DoubleMax::value));
    }
}
