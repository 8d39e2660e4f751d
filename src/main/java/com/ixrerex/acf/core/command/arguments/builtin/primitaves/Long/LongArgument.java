/*
 * Maps Long command parameters to a Brigadier long argument with a lower and an upper bound. The
 * constructor passes the superclass in-place LongMin and LongMax instances, each wrapped by
 * OptionalParameter.of, set to the extremes of the long range. createArgumentType reads both
 * bounds through getParameter and passes them to LongArgumentType.longArg.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Long;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.command.arguments.parameters.optional.OptionalParameter;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;

import java.lang.annotation.Annotation;

@Primary
@ArgumentDefinition(Long.class)
public class LongArgument extends RawArgument<Long, BuildContext<?>> {
    public LongArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument, OptionalParameter.of(new LongMin() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return LongMin.class;
                    }

                    @Override
                    public long value() {
                        // Long.MIN_VALUE paired with Long.MAX_VALUE covers every long, so these
                        // values impose no range limit.
                        return Long.MIN_VALUE;
                    }
                }),
                OptionalParameter.of(new LongMax() {
                    @Override
                    public Class<? extends Annotation> annotationType() {
                        return LongMax.class;
                    }

                    @Override
                    public long value() {
                        return Long.MAX_VALUE;
                    }
                }));
    }

    @Override
    protected ArgumentType<Long> createArgumentType() {
        // Bounds that resolve to 0 and 100 give longArg(0, 100). Input -1 then fails Brigadier's
        // minimum check, and input 50 parses to 50L.
        return LongArgumentType.longArg(getParameter(LongMin.class, LongMin::value), getParameter(LongMax.class, LongMax::value));
    }
}
