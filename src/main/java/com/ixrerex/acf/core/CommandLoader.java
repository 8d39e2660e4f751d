/*
 * Turns scanned classes into commands and registers them with a Brigadier dispatcher. A builder
 * collects command and argument scanners. The constructor first turns scanned argument classes
 * into factories keyed by argument type, then adds the implicit factory, and only then builds each
 * command class, so every factory exists before any command is built. Built commands are cached by
 * class. register later walks that cache and hands each command's node, plus one redirecting
 * literal per alias, to a caller-supplied function. Subclasses supply the build context, the
 * execution check and logging.
 */
package com.ixrerex.acf.core;

import com.ixrerex.acf.core.command.Command;
import com.ixrerex.acf.core.command.CommandNode;
import com.ixrerex.acf.core.command.arguments.Argument;
import com.ixrerex.acf.core.command.arguments.annotations.ArgumentDefinition;
import com.ixrerex.acf.core.command.arguments.factories.ArgumentFactory;
import com.ixrerex.acf.core.command.arguments.factories.CustomArgumentFactory;
import com.ixrerex.acf.core.command.arguments.factories.ImplicitFactory;
import com.ixrerex.acf.core.command.arguments.scanners.ArgumentScanner;
import com.ixrerex.acf.core.command.arguments.scanners.PackagedArgumentScanner;
import com.ixrerex.acf.core.command.exceptions.InvalidCommandMethodException;
import com.ixrerex.acf.core.command.scanners.CommandScanner;
import com.ixrerex.acf.core.command.scanners.PackagedCommandScanner;
import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.core.context.CommandSource;
import com.ixrerex.acf.util.Scanner;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public abstract class CommandLoader<
        Source extends CommandSource<BC>,
        BC extends BuildContext<This>,
        This extends CommandLoader<Source, BC, This>
        >
{
    /**
     * Self-typed builder: the This parameter lets the chaining methods return the concrete
     * subclass, so its own methods stay callable after inPackage or withArguments.
     */
    public static abstract class AbstractBuilder<
            Source extends CommandSource<BC>,
            BC extends BuildContext<Loader>,
            Loader extends CommandLoader<Source, BC, Loader>,
            This extends AbstractBuilder<Source, BC, Loader, This>
            >
    {
        private final List<CommandScanner> commandScanners = new ArrayList<>();
        /**
         * Starts with the builtin argument package, so builtin arguments are always scanned before
         * any package added through withArguments.
         */
        private final List<ArgumentScanner> argumentScanners = new ArrayList<>(List.of(new PackagedArgumentScanner(
                "com.ixrerex.acf.core.command.arguments.builtin"
        )));

        public This inPackage(String commandPackage) {
            return inPackage(new PackagedCommandScanner(commandPackage));
        }

        /**
         * The unchecked cast to This is what keeps a fluent chain on the subclass builder type.
         */
        public This inPackage(CommandScanner scanner) {
            this.commandScanners.add(scanner);
            return (This) this;
        }

        public This withArguments(String argumentPackage) {
            return withArguments(new PackagedArgumentScanner(argumentPackage));
        }

        public This withArguments(ArgumentScanner scanner) {
            this.argumentScanners.add(scanner);
            return (This) this;
        }
        protected abstract Loader build();
    }
    /**
     * Maps the type that each factory reports from getArgument to that factory; getFactories
     * exposes this same mutable map.
     */
    protected final Map<Class<?>, ArgumentFactory> FACTORIES = new HashMap<>();
    private final Map<Class<?>, Command<Source, BC, This>> loadedCommands = new HashMap<>();
    public CommandLoader(AbstractBuilder<Source, BC, This, ?> config) {
        // Scanners run in list order, and put replaces an existing key, so a factory from a later
        // package overrides a builtin one for the same argument type.
        config.argumentScanners.stream().map(Scanner::scan).forEachOrdered(arguments -> arguments.forEach(argument -> {
            createFactory(argument).ifPresent(argumentFactory -> FACTORIES.put(argumentFactory.getArgument(), argumentFactory));
        }));

        // Put after scanning, so the implicit factory replaces anything scanned under the same
        // key; it is given this loader while the loader is still under construction.
        FACTORIES.put(ImplicitFactory.Type.class, new ImplicitFactory(this));

        // Every scanned class is built and cached now; the returned commands are discarded here.
        config.commandScanners.stream().map(Scanner::scan).forEachOrdered(classes -> classes.forEach(this::getCommand));
    }

    /**
     * Returns the cached command when the class was built before, so a class inherited by several
     * commands is built once; the checked construction failure is rethrown unchecked.
     */
    public Command<Source, BC, This> getCommand(Class<?> clazz) {
        try {
            if (this.loadedCommands.containsKey(clazz)) return this.loadedCommands.get(clazz);
            // The class is cached only after its constructor returns.
            Command<Source, BC, This> command = new Command<>(clazz, (This) this);
            this.loadedCommands.put(clazz, command);
            return command;
        } catch (InvalidCommandMethodException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The function receives a root literal builder and must return the registered node; that node
     * is stored on the command and used as the redirect target for its aliases.
     */
    protected void register(Function<LiteralArgumentBuilder<Source>, LiteralCommandNode<Source>> dispatcher) {
        for (Command<Source, BC, This> command : getLoadedCommands()) {
            try {
                debug("Registering command '{}'", command.getCommand());
                LiteralCommandNode<Source> commandInstance = command.setInstance(dispatcher.apply(command.generateNode()));
                for (String alias : command.getAliases()) {
                    debug("Registering alias '{}' for command '{}'", alias, command.getCommand());
                    // The alias literal redirects to the main node for its children and also
                    // executes on its own, so the bare alias runs like the bare command.
                    command.setInstance(alias, dispatcher.apply(
                            literal(alias)
                                    .redirect(commandInstance)
                                    .executes(command::handleExecution)
                    ));
                }
                debug("Finished registering command '{}'", command.getCommand());
            } catch (Exception e) {
                error("Failed to register command '{}'", command.getCommand(), e);
            }
        }
    }
    public abstract BC getBuildContext();

    public abstract boolean canExecute(CommandContext<Source> context, CommandNode<Source, BC, This> node);

    /**
     * Overridable so subclasses can change how literal and argument builders typed to Source are
     * created.
     */
    public LiteralArgumentBuilder<Source> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public RequiredArgumentBuilder<Source, ?> argument(String name, ArgumentType<?> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
    public abstract void info(String message, Object ...args);
    public abstract void debug(String message, Object ...args);
    public abstract void error(String message, Object ...args);

    public Collection<Command<Source, BC, This>> getLoadedCommands() {
        return loadedCommands.values();
    }
    /**
     * Returns null when no factory was registered for the class.
     */
    public ArgumentFactory getFactory(Class<?> clazz) {
        return FACTORIES.get(clazz);
    }

    public Map<Class<?>, ArgumentFactory> getFactories() {
        return FACTORIES;
    }
    /**
     * Only classes that both implement Argument and carry ArgumentDefinition yield a factory; any
     * other scanned class gives an empty Optional and is skipped.
     */
    protected Optional<ArgumentFactory> createFactory(Class<?> clazz) {
        if (Argument.class.isAssignableFrom(clazz)
                && clazz.isAnnotationPresent(ArgumentDefinition.class))
            return Optional.of(new CustomArgumentFactory((Class<? extends Argument<?, ?>>) clazz));
        return Optional.empty();
    }
}
