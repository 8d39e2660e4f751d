/*
 * Abstract base bound to one annotation type through a class token fixed at construction. A
 * subclass supplies validate, which rejects a CommandArgument by throwing
 * ArgumentParameterException, and getValue, which yields that argument's T.
 */
package com.ixrerex.acf.core.command.arguments.parameters;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.exceptions.ArgumentParameterException;

import java.lang.annotation.Annotation;

/**
 * An annotation that an {@link com.ixrerex.acf.core.command.arguments.Argument} reads from its parameter.
 */
public abstract class ArgumentParameter<T extends Annotation> {
    private final Class<T> annotationClass;

    public ArgumentParameter(Class<T> annotationClass) {
        this.annotationClass = annotationClass;
    }

    public Class<T> getAnnotationClass() {
        return this.annotationClass;
    }

    public abstract void validate(CommandArgument<?, ?> argument) throws ArgumentParameterException;

    public abstract T getValue(CommandArgument<?, ?> argument);
}
