/*
 * An argument parameter that demands a given annotation on the command argument's parameter.
 * validate throws when the annotation is absent, and getValue reads it.
 */
package com.ixrerex.acf.core.command.arguments.parameters.required;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.ArgumentParameter;
import com.ixrerex.acf.core.command.arguments.parameters.required.exceptions.MissingRequiredArgumentParameterException;

import java.lang.annotation.Annotation;

public class RequiredParameter<T extends Annotation> extends ArgumentParameter<T> {
    private RequiredParameter(Class<T> annotation) {
        super(annotation);
    }

    @Override
    public void validate(CommandArgument<?, ?> argument) throws MissingRequiredArgumentParameterException {
        // This check must run before getValue, which otherwise returns null for an absent
        // annotation.
        if (!argument.getParameter().isAnnotationPresent(this.getAnnotationClass()))
            throw new MissingRequiredArgumentParameterException(argument, this.getAnnotationClass());
    }

    @Override
    public T getValue(CommandArgument<?, ?> argument) {
        return argument.getParameter().getAnnotation(this.getAnnotationClass());
    }

    /**
     * Unlike the optional form, there is no default value, so only the annotation class is kept.
     */
    public static <T extends Annotation> RequiredParameter<T> of(Class<T> clazz) {
        return new RequiredParameter<>(clazz);
    }
}
