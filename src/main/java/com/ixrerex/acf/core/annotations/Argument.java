/*
 * Runtime parameter annotation naming a command argument; when type is left out it is
 * ImplicitFactory.Type, the key the loader maps to its implicit factory.
 */
package com.ixrerex.acf.core.annotations;

import com.ixrerex.acf.core.command.arguments.factories.ImplicitFactory;
import com.mojang.brigadier.arguments.ArgumentType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Argument {
    String value();

    Class<? extends ArgumentType> type() default ImplicitFactory.Type.class;
}
