package com.ixrerex.acf.core.command.arguments.exceptions;

import com.ixrerex.acf.core.command.CommandArgument;

/**
 * Thrown when the framework can't find a valid argument parser.
 */
public class MissingArgumentTypeException extends RuntimeException {
    public MissingArgumentTypeException(CommandArgument<?, ?> argument) {
        super(String.format("Could not find matching argument type for argument '%s' with type '%s'", argument.getName(), argument.getType()));
    }
}
