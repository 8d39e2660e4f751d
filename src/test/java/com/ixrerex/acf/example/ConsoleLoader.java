/*
 * Hosts the commands for a console. The builder's scan results are registered into one dispatcher
 * the instance owns, and main reads standard input line by line, executing each line against a
 * single ConsoleSource. The loader is its own build context. Permission checks go to the source by
 * root command name, and info, debug and error go to SLF4J.
 */
package com.ixrerex.acf.example;

import com.ixrerex.acf.core.CommandLoader;
import com.ixrerex.acf.core.command.CommandNode;
import com.ixrerex.acf.core.context.BuildContext;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A console host: loads the commands, registers them into its dispatcher and runs the lines typed on standard input.
 */
public class ConsoleLoader extends CommandLoader<ConsoleSource, BuildContext<ConsoleLoader>, ConsoleLoader> {
    /**
     * The constructor is private, so build is the only way to create a ConsoleLoader.
     */
    public static class Builder extends AbstractBuilder<ConsoleSource, BuildContext<ConsoleLoader>, ConsoleLoader, Builder> {
        @Override
        public ConsoleLoader build() {
            return new ConsoleLoader(this);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(ConsoleLoader.class);
    private final BuildContext<ConsoleLoader> buildContext = () -> this;
    private final CommandDispatcher<ConsoleSource> dispatcher = new CommandDispatcher<>();

    private ConsoleLoader(Builder builder) {
        super(builder);
        // This call sits in the body, after super(builder) returns, because field initializers
        // such as dispatcher run only then. It passes dispatcher::register so each command the
        // loader builds is added to this dispatcher.
        register(this.dispatcher::register);
    }

    public CommandDispatcher<ConsoleSource> getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public BuildContext<ConsoleLoader> getBuildContext() {
        return this.buildContext;
    }

    @Override
    public boolean canExecute(CommandContext<ConsoleSource> context, CommandNode<ConsoleSource, BuildContext<ConsoleLoader>, ConsoleLoader> node) {
        // Uses the root's name, so 'server weather set' is allowed or refused as server.
        return context.getSource().mayUse(node.getRoot().getCommand());
    }

    @Override
    public void info(String message, Object... args) {
        LOGGER.info(message, args);
    }

    @Override
    public void debug(String message, Object... args) {
        LOGGER.debug(message, args);
    }

    @Override
    public void error(String message, Object... args) {
        LOGGER.error(message, args);
    }

    public static void main(String[] args) throws IOException {
        ConsoleLoader loader = new Builder()
                .inPackage("com.ixrerex.acf.example.commands")
                .withArguments("com.ixrerex.acf.example.arguments")
                .build();
        loader.getLoadedCommands().stream().sorted(Comparator.comparing(CommandNode::getCommand)).forEach(command ->
                System.out.printf("%s %s: %s%n", command.getCommand(), command.getAliases(), command.getDescription()));

        ConsoleSource console = new ConsoleSource(loader);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Runs until end of input; a syntax error is printed and the loop goes on, while other
        // exceptions end main.
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                loader.getDispatcher().execute(line, console);
            } catch (CommandSyntaxException e) {
                console.error(e.getMessage());
            }
        }
    }
}
