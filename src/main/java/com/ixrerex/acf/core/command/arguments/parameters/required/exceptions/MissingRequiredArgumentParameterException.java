/*
 * Failure raised when a required annotation is missing; it names the annotation and the argument.
 */
package com.ixrerex.acf.core.command.arguments.parameters.required.exceptions;

import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;

import java.lang.annotation.Annotation;

public class MissingRequiredArgumentParameterException extends ArgumentParameterException {
    public MissingRequiredArgumentParameterException(CommandArgument<?, ?> argument, Class<? extends Annotation> annotation) {
        // The message uses the annotation's simple name and the parameter's Argument value. For
        // example, 'Range' and 'amount' give "Required argument parameter 'Range' is missing on
        // argument 'amount'".
        super(String.format("Required argument parameter '%s' is missing on argument '%s'", annotation.getSimpleName(), argument.getParameter().getAnnotation(Argument.class).value()));
    }
}
