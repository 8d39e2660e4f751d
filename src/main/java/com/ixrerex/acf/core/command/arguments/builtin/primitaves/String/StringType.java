/*
 * Marks a command parameter with a Brigadier string parsing mode (single word, quotable or greedy
 * phrase), kept at runtime so reflection can read it.
 */
package com.ixrerex.acf.core.command.arguments.builtin.primitaves.String;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface StringType {
    /**
     * The string type
     */
    StringArgumentType.StringType value();
}
