/*
 * Node in a command tree whose executor is a static method found by reflection. withMethod checks
 * the method, records its aliases, and turns each parameter after the first into a
 * CommandArgument; it sets the executor last. generateNode walks the tree recursively into
 * Brigadier literal builders and chains the arguments so that only the final one executes.
 * handleExecution collects the context and the parsed argument values, asks the loader for
 * permission, and invokes the method. The loader and root are found by walking up parent links.
 */
package com.ixrerex.acf.core.command;

import com.ixrerex.acf.core.CommandLoader;
import com.ixrerex.acf.core.annotations.Alias;
import com.ixrerex.acf.core.annotations.Default;
import com.ixrerex.acf.core.annotations.Description;
import com.ixrerex.acf.core.annotations.Subcommand;
import com.ixrerex.acf.core.command.exceptions.InvalidCommandMethodException;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.core.context.CommandSource;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public class CommandNode<
        Source extends CommandSource<BC>,
        BC extends BuildContext<Loader>,
        Loader extends CommandLoader<Source, BC, Loader>
        >
{
    /**
     * Node name, also used as its key in the parent's children map.
     */
    private final String command;
    /**
     * Null marks a dummy node that only groups children; see isDummyNode.
     */
    private Method executor;
    private final List<CommandArgument<Source, BC>> arguments = new ArrayList<>();
    /**
     * Keyed by command name only, so getChild does not find children by alias, and iteration order
     * is not insertion order.
     */
    protected final Map<String, CommandNode<Source, BC, Loader>> children = new HashMap<>();
    private List<String> aliases = new ArrayList<>();
    private final CommandNode<Source, BC, Loader> parent;
    public CommandNode(String command, CommandNode<Source, BC, Loader> parent) {
        this.command = command;
        this.parent = parent;
    }

    public String getCommand() {
        return this.command;
    }

    public String getDescription() {
        return isDummyNode() ? "No Description Provided" :
                executor.isAnnotationPresent(Description.class) ? executor.getAnnotation(Description.class).value() : "No Description Provided";
    }

    public BC getBuildContext() {
        return getLoader().getBuildContext();
    }

    public Loader getLoader() {
        // Recurses to the parent; on a node whose parent is null this throws NullPointerException
        // unless a subclass overrides it.
        return getParent().getLoader();
    }

    public boolean hasAnnotation(Class<? extends Annotation> annotation) {
        if (isDummyNode()) return false;
        return this.getExecutor().isAnnotationPresent(annotation);
    }

    /**
     * Unlike hasAnnotation, there is no dummy check, so on a dummy node this throws
     * NullPointerException.
     */
    public <T extends Annotation> T getAnnotation(Class<T> annotation) {
        return this.getExecutor().getAnnotation(annotation);
    }
    public List<String> getAliases() {
        return this.aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public CommandNode<Source, BC, Loader> getParent() {
        return this.parent;
    }

    public Method getExecutor() {
        return this.executor;
    }
    /**
     * Only static methods are accepted because handleExecution invokes the executor with a null
     * target.
     */
    protected void setExecutor(Method executor) {
        this.executor = executor;
        if (!Modifier.isStatic(executor.getModifiers()))
            throw new RuntimeException("Executor for command %s must be static".formatted(getCommand()));
    }

    public Collection<CommandNode<Source, BC, Loader>> getChildren() {
        return this.children.values();
    }

    public List<CommandArgument<Source, BC>> getArguments() {
        return arguments;
    }

    protected void addArgument(CommandArgument<Source, BC> argument) {
        getArguments().add(argument);
    }

    @Nullable
    public CommandNode<Source, BC, Loader> getChild(String node) {
        return this.children.get(node);
    }

    public CommandNode<Source, BC, Loader> getOrCreateChild(String node) {
        // Repeated calls with the same name return the same node, created with this node as its
        // parent.
        if (!this.children.containsKey(node)) addChild(new CommandNode<>(node, this));
        return getChild(node);
    }
    protected void addChild(CommandNode<Source, BC, Loader> child) {
        // A child with the same name replaces the earlier one.
        this.children.put(child.getCommand(), child);
    }

    public boolean isDummyNode() {
        return getExecutor() == null;
    }

    public boolean isRoot() {
        return this.parent == null;
    }
    public Command<Source, BC, Loader> getRoot() {
        return this.parent.getRoot();
    }

    /**
     * Each child is generated once under its name and again for every alias, giving separate but
     * identical subtrees.
     */
    private LiteralArgumentBuilder<Source> generateNode(String commandName) {
        LiteralArgumentBuilder<Source> builder = getLoader().literal(commandName);
        for (CommandNode<Source, BC, Loader> child : getChildren()) {
            builder.then(child.generateNode());
            for (String alias : child.getAliases())
                builder.then(child.generateNode(alias));
        }
        ArgumentBuilder<Source, ?> latestArgument = null;
        // Walks the arguments backwards so that the last one carries executes and each earlier one
        // wraps the later. Example: arguments [a, b] give b.executes at i=1 and then a.then(b) at
        // i=0, so the command runs only once every argument is given.
        for (int i = getArguments().size() - 1; i > -1; i--) {
            CommandArgument<Source, BC> argument = getArguments().get(i);
            if (latestArgument == null)
                latestArgument = argument.build().executes(this::handleExecution);
            else
                latestArgument = argument.build().then(latestArgument);
        }
        // Without arguments the literal itself executes; with arguments, the bare literal does
        // not.
        if (latestArgument == null) builder.executes(this::handleExecution);
        else builder.then(latestArgument);
        return builder;
    }

    public int handleExecution(CommandContext<Source> context) {
        // A null source fails instanceof, so this reports success without running anything.
        if (!(context.getSource() instanceof CommandSource<?>)) {
            return 1;
        }

        if (isDummyNode()) return 1;

        // The context goes first, matching withMethod's rule for the first parameter; the values
        // that follow keep parameter order.
        List<Object> executorArgs = new ArrayList<>();
        executorArgs.add(context);
        try {
            // Brigadier's getArgument throws IllegalArgumentException when the name is absent or
            // the type does not match; that leads to returning 0 below.
            for (CommandArgument<Source, BC> argument : getArguments())
                executorArgs.add(context.getArgument(argument.getName(), argument.getType()));
        } catch (Exception e) {
            getLoader().error("Failed to get arguments", e);
            context.getSource().message("Failed to run %s", getCommand());
            return 0;
        }

        // Arguments are resolved before the permission check, so a parse failure is reported
        // before a missing permission.
        if (!getLoader().canExecute(context, this)) {
            context.getSource().error("No permission to use the command %s", getCommand());
            return 0;
        }

        Method executor = getExecutor();
        // Allows non-public static executors to be invoked.
        executor.setAccessible(true);
        try {
            // Exceptions thrown inside the executor arrive wrapped in InvocationTargetException
            // and are caught below, returning 0.
            executor.invoke(null, executorArgs.toArray());
            return 1;
        } catch (Exception e) {
            getLoader().error("Failed to execute command '{}'", getCommand(), e);
            context.getSource().message("Failed to run %s", getCommand());
            return 0;
        }
    }

    public LiteralArgumentBuilder<Source> generateNode() {
        return generateNode(getCommand());
    }

    protected void withMethod(Method method) throws InvalidCommandMethodException {
        if (!method.isAnnotationPresent(Subcommand.class) && !method.isAnnotationPresent(Default.class))
            throw new InvalidCommandMethodException(
                    String.format("The annotation '%s' or '%s' must be present",
                            Subcommand.class.getSimpleName(), Default.class.getSimpleName()));
        if (method.isAnnotationPresent(Alias.class)) {
            Alias aliases = method.getAnnotation(Alias.class);
            // Replaces any aliases set earlier rather than merging with them.
            setAliases(Arrays.stream(aliases.value()).toList());
        }
        List<Parameter> parameters = new ArrayList<>(Arrays.stream(method.getParameters()).toList());
        for (Parameter parameter : parameters) {
            if (parameters.indexOf(parameter) == 0) {
                // Exact class comparison, so a subclass of CommandContext is rejected.
                if (parameter.getType() != CommandContext.class)
                    throw new InvalidCommandMethodException("Command method must start with CommandContext");
                continue;
            }

            addArgument(new CommandArgument<>(this, parameter));
        }
        setExecutor(method);
    }
}
