// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/**
 * A parsed line: the command it reaches or why it fails, and the node and position where suggestions start.
 */
public class ParseResults<S> {
    final CommandContext<S> context;
    final String input;
    final CommandNode<S> node;
    final int start;
    final Command<S> command;
    /**
     * One exception, unlike Brigadier's map of exceptions per node.
     */
    final CommandSyntaxException exception;

    ParseResults(CommandContext<S> context, String input, CommandNode<S> node, int start,
                 Command<S> command, CommandSyntaxException exception) {
        this.context = context;
        this.input = input;
        this.node = node;
        this.start = start;
        this.command = command;
        this.exception = exception;
    }
}
