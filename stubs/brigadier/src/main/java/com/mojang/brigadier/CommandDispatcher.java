// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.exception != null) throw parse.exception;
        return parse.command.run(parse.context);
    }

    /**
     * Walks the tree word by word: a literal that matches the word wins, else the argument children parse it.
     */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandContext<S> context = new CommandContext<>(source, arguments);
        CommandNode<S> node = this.root;
        while (true) {
            int start = reader.getCursor();
            try {
                if (!reader.canRead()) throw error(reader, "Unknown or incomplete command");
                CommandNode<S> child = parseChild(node, reader, arguments);
                if (reader.canRead() && reader.peek() != ' ')
                    throw error(reader, "Expected whitespace to end one argument, but found trailing data");
                if (!reader.canRead()) {
                    Command<S> command = child.getCommand();
                    return new ParseResults<>(context, input, node, start, command,
                            command == null ? error(reader, "Unknown or incomplete command") : null);
                }
                reader.skip();
                node = child.getRedirect() == null ? child : child.getRedirect();
            } catch (CommandSyntaxException e) {
                return new ParseResults<>(context, input, node, start, null, e);
            }
        }
    }

    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException failure = error(reader, node == this.root ? "Unknown command" : "Incorrect argument for command");
        // Literals sort ahead of argument nodes, and the first child that parses is taken, with no
        // retry of its siblings if later words fail. Brigadier instead parses every relevant child
        // and keeps the best result.
        for (CommandNode<S> child : node.getChildren().stream().sorted(Comparator.comparing(ArgumentCommandNode.class::isInstance)).toList()) {
            try {
                child.parse(reader, arguments);
                return child;
            } catch (CommandSyntaxException e) {
                reader.setCursor(start);
                if (child instanceof ArgumentCommandNode) failure = e;
            }
        }
        throw failure;
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        List<Suggestion> suggestions = new ArrayList<>();
        // Child lists are joined in child order, unsorted and with duplicates kept, unlike
        // Brigadier, which merges them into one sorted, deduplicated list.
        for (CommandNode<S> child : parse.node.getChildren())
            suggestions.addAll(child.listSuggestions(parse.context, new SuggestionsBuilder(parse.input, parse.start)).join().getList());
        return CompletableFuture.completedFuture(new Suggestions(suggestions));
    }

    private static CommandSyntaxException error(StringReader reader, String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader);
    }
}
