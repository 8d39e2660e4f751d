// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Command<S> command;
    private CommandNode<S> target;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        this.arguments.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /**
     * Redirect and then may be combined freely here; Brigadier throws IllegalStateException when a
     * node gets both.
     */
    public T redirect(CommandNode<S> target) {
        this.target = target;
        return getThis();
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public CommandNode<S> getRedirect() {
        return this.target;
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        this.arguments.forEach(node::addChild);
        return node;
    }

    public abstract CommandNode<S> build();
}
