/*
 * Finds argument type classes by reflection over one package given at construction.
 */
package com.ixrerex.acf.core.command.arguments.scanners;

import com.ixrerex.acf.core.command.arguments.Argument;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.List;

import org.reflections.Reflections;

public class PackagedArgumentScanner implements ArgumentScanner {
    private final Reflections reflections;

    public PackagedArgumentScanner(String argumentPackage) {
        reflections = new Reflections(argumentPackage);
    }

    @Override
    public List<Class<? extends ArgumentType>> scan() {
        // Keeps only the ArgumentType subtypes under the package that are also assignable to this
        // project's Argument type. The result is an unmodifiable list.
        return reflections.getSubTypesOf(ArgumentType.class).stream().filter(Argument.class::isAssignableFrom).toList();
    }
}
