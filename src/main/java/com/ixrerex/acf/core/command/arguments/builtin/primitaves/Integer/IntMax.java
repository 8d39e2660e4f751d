/*
 * Marks a command parameter with an integer maximum, kept at runtime so the bound can be read by
 * reflection.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Integer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface IntMax {

    /**
     * The max value
     */
    int value();
}
