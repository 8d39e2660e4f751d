/*
 * Maps String command parameters to one of Brigadier's three string argument styles, chosen by a
 * StringType value. The constructor gives the superclass an in-place StringType instance whose
 * value is SINGLE_WORD, wrapped by OptionalParameter.of. createArgumentType reads the value back
 * through getParameter and switches on it to build the matching StringArgumentType.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.String;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.RawArgument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.annotations.internal.Primary;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;
import com.ixrerex.acf.core.command.arguments.parameters.optional.OptionalParameter;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.lang.annotation.Annotation;

/**
 * Wrapper type for Brigadier string types.
 * <p>
 * Supports multiple forms of string types.
 */
@Primary
@ArgumentDefinition(String.class)
public class StringArgument extends RawArgument<String, BuildContext<?>> {

    public StringArgument(CommandArgument<?, BuildContext<?>> argument) throws ArgumentParameterException {
        super(argument, OptionalParameter.of(new StringType() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return StringType.class;
            }

            @Override
            public StringArgumentType.StringType value() {
                return StringArgumentType.StringType.SINGLE_WORD;
            }
        }));
    }

    @Override
    protected ArgumentType<String> createArgumentType() {
        StringArgumentType type;
        switch (getParameter(StringType.class, StringType::value)) {
            case QUOTABLE_PHRASE:
                // string() accepts either one unquoted word or a double-quoted phrase. For
                // example, "hello world" in quotes parses to hello world, spaces kept.
                type = StringArgumentType.string();
                break;
            case GREEDY_PHRASE:
                // greedyString() consumes all remaining input, spaces included, so nothing can be
                // parsed after it.
                type = StringArgumentType.greedyString();
                break;
            case SINGLE_WORD:
            default:
                // word() reads a single unquoted word without spaces. Given the input hello world,
                // it yields only hello.
                type = StringArgumentType.word();
                break;
        }

        return type;
    }
}
