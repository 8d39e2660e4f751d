/*
 * Turns candidate strings, from a stream or a collection, into Brigadier suggestions: each
 * candidate is matched by prefix against the builder's remaining text, and the builder's future is
 * returned.
 */
package com.ixrerex.acf.util;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SuggestionsProvider {
    /**
     * Suggests every candidate that starts with the text typed so far, ignoring case.
     */
    static CompletableFuture<Suggestions> suggest(Stream<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        // Lowering with Locale.ROOT matches getRemainingLowerCase, so typed "st" keeps "Stone";
        // empty typed text keeps every candidate.
        candidates.filter(candidate -> candidate.toLowerCase(Locale.ROOT).startsWith(typed)).forEach(builder::suggest);
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> suggest(Collection<String> candidates, SuggestionsBuilder builder) {
        return suggest(candidates.stream(), builder);
    }
}
