/*
 * An argument parameter that never rejects an argument. If the parameter lacks the annotation, it
 * returns a fixed default annotation instance instead.
 */
package com.ixrerex.acf.core.command.arguments.parameters.optional;

import com.ixrerex.acf.core.command.CommandArgument;
import com.ixrerex.acf.core.command.arguments.parameters.ArgumentParameter;

import java.lang.annotation.Annotation;

public class OptionalParameter<T extends Annotation> extends ArgumentParameter<T> {
    private final T defaultValue;

    private OptionalParameter(Class<T> annotation, T defaultValue) {
        super(annotation);

        this.defaultValue = defaultValue;
    }

    /**
     * There is nothing to check, because a missing annotation falls back to the default.
     */
    @Override
    public void validate(CommandArgument<?, ?> argument) {}

    @Override
    public T getValue(CommandArgument<?, ?> argument) {
        return argument.getParameter().isAnnotationPresent(this.getAnnotationClass())
               ? argument.getParameter().getAnnotation(this.getAnnotationClass())
               : defaultValue;
    }

    /**
     * The annotation class comes from the default's annotationType(), so the default must be
     * non-null. The unchecked cast matches T because that call returns the default's own
     * annotation interface.
     */
    public static <T extends Annotation> OptionalParameter<T> of(T defaultValue) {
        return new OptionalParameter<>((Class<T>) defaultValue.annotationType(), defaultValue);
    }
}
