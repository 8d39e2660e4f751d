/*
 * Builds a command tree from one annotated class. The Command annotation's value names the root
 * literal, each Subcommand method is attached to a node reached by a space-separated path, and a
 * Default method becomes the root's own executor. Alias and Inherit class annotations add aliases
 * and copy other commands' executors, arguments and children under new child nodes. The Brigadier
 * nodes produced at registration are kept per name, so the command and each alias can be looked up
 * afterwards. The root reports itself as its own parent and root.
 */
package com.ixrerex.acf.core.command;

import com.ixrerex.acf.core.CommandLoader;
import com.ixrerex.acf.core.annotations.Alias;
import com.ixrerex.acf.core.annotations.Default;
import com.ixrerex.acf.core.annotations.Description;
import com.ixrerex.acf.core.annotations.Inherit;
import com.ixrerex.acf.core.annotations.Subcommand;
import com.ixrerex.acf.core.command.exceptions.InvalidCommandMethodException;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.core.context.CommandSource;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Command<
        Source extends CommandSource<BC>,
        BC extends BuildContext<Loader>,
        Loader extends CommandLoader<Source, BC, Loader>
        > extends CommandNode<Source, BC, Loader>
{
    private final Loader loader;
    private final Class<?> clazz;
    private final Map<String, LiteralCommandNode<Source>> instances = new HashMap<>();
    public Command(Class<?> clazz, Loader loader) throws InvalidCommandMethodException {
        // The class must carry the Command annotation; its value names the root node, which has no
        // parent.
        super(clazz.getAnnotation(com.ixrerex.acf.core.annotations.Command.class).value(), null);
        this.loader = loader;
        // getDeclaredMethods excludes inherited methods; a method with both Subcommand and Default
        // is treated only as a subcommand.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subcommand.class)) {
                Subcommand subcommand = method.getAnnotation(Subcommand.class);
                getLayer(subcommand.value()).withMethod(method);
            } else if (method.isAnnotationPresent(Default.class)) withMethod(method);
        }

        if (clazz.isAnnotationPresent(Alias.class))
            setAliases(Arrays.stream(clazz.getAnnotation(Alias.class).value()).toList());

        if (clazz.isAnnotationPresent(Inherit.class)) {
            for (Class<?> commandClass : clazz.getAnnotation(Inherit.class).value()) {
                // Goes through the loader so the inherited command comes from, or is added to, its
                // cache.
                Command<Source, BC, Loader> command = this.loader.getCommand(commandClass);
                CommandNode<Source, BC, Loader> node = new CommandNode<>(command.getCommand(), this);
                if (command.getExecutor() != null) {
                    node.setExecutor(command.getExecutor());
                }
                node.getArguments().addAll(command.getArguments());
                // putAll copies the map entries, so the child node objects themselves are shared
                // with the inherited command.
                node.children.putAll(command.children);
                node.setAliases(command.getAliases());
                addChild(node);
            }
        }

        this.clazz = clazz;
    }

    public boolean hasClassAnnotation(Class<? extends Annotation> annotation) {
        return this.clazz.isAnnotationPresent(annotation);
    }

    public <T extends Annotation> T getClassAnnotation(Class<T> annotation) {
        return this.clazz.getAnnotation(annotation);
    }

    @Override
    public String getDescription() {
        // Falls back to a fixed text when the class has no Description annotation.
        return clazz.isAnnotationPresent(Description.class) ?
                clazz.getAnnotation(Description.class).value() : "No Description Provided";
    }
    public LiteralCommandNode<Source> setInstance(LiteralCommandNode<Source> instance) {
        return setInstance(getCommand(), instance);
    }
    /**
     * Keyed by the command name or by an alias; registering the same name again replaces the
     * stored node.
     */
    public LiteralCommandNode<Source> setInstance(String alias, LiteralCommandNode<Source> instance) {
        this.instances.put(alias, instance);
        return instance;
    }
    public LiteralCommandNode<Source> getInstance() {
        return getInstance(getCommand());
    }
    /**
     * Returns null for a name whose node has not been registered yet.
     */
    public LiteralCommandNode<Source> getInstance(String alias) {
        return instances.get(alias);
    }

    @Override
    public BC getBuildContext() {
        return loader.getBuildContext();
    }

    @Override
    public Loader getLoader() {
        return this.loader;
    }

    /**
     * The root answers with itself, so walking up parents stops here.
     */
    @Override
    public CommandNode<Source, BC, Loader> getParent() {
        return this;
    }

    @Override
    public Command<Source, BC, Loader> getRoot() {
        return this;
    }

    /**
     * Splits on single spaces and walks or creates one child per word; for example "set home"
     * reuses or creates the child "set", then "home" under it, and returns the "home" node.
     */
    private CommandNode<Source, BC, Loader> getLayer(String nodeString) {
        String[] parts = nodeString.split(" ");
        CommandNode<Source, BC, Loader> currentLayer = this;
        for (String part : parts)
            currentLayer = currentLayer.getOrCreateChild(part);
        return currentLayer;
    }
}
