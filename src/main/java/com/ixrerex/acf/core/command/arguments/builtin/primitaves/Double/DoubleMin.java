/*
 * Runtime-retained annotation for method parameters, carrying a single double value that
 * reflection can read.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.Double;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface DoubleMin {
    double value();
}
