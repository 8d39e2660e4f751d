/*
 * Finds classes annotated with Command under one package by searching the classpath with the
 * Reflections library.
 */
package com.ixrerex.acf.core.command.scanners;

import com.ixrerex.acf.core.annotations.Command;

import java.util.List;

import org.reflections.Reflections;

public class PackagedCommandScanner implements CommandScanner {
    private final String packageToScan;

    public PackagedCommandScanner(String commandPackage) {
        this.packageToScan = commandPackage;
    }

    @Override
    public List<Class<?>> scan() {
        // toList() yields an unmodifiable list in the set's unspecified order.
        return new Reflections(packageToScan).getTypesAnnotatedWith(Command.class).stream().toList();
    }
}
