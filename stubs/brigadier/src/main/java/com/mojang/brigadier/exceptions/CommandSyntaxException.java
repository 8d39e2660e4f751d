// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        super(message.getString());
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /**
     * The message, and where a line was given, the place in it that failed.
     */
    @Override
    public String getMessage() {
        if (this.input == null || this.cursor < 0) return this.message.getString();
        return "%s at position %d: %s<--[HERE]".formatted(this.message.getString(), this.cursor,
                this.input.substring(0, Math.min(this.cursor, this.input.length())));
    }
}
