/*
 * Factories for Brigadier syntax exceptions that carry a literal message, with each call creating
 * its own exception type. The overloads that take a StringReader also record the input text and a
 * position, so the error can point into the command.
 */
package com.ixrerex.acf.util;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public interface CommandException {
    static CommandSyntaxException SyntaxError(String error) {
        return new CommandSyntaxException(new SimpleCommandExceptionType(new LiteralMessage(error)), new LiteralMessage(error));
    }
    static CommandSyntaxException SyntaxError(StringReader input, String error) {
        // The position is the reader's current cursor; the next overload takes an explicit index
        // instead.
        return new CommandSyntaxException(new SimpleCommandExceptionType(new LiteralMessage(error)), new LiteralMessage(error), input.getString(), input.getCursor());
    }
    static CommandSyntaxException SyntaxError(StringReader input, int atIndex, String error) {
        return new CommandSyntaxException(new SimpleCommandExceptionType(new LiteralMessage(error)), new LiteralMessage(error), input.getString(), atIndex);
    }

    /**
     * The text is formatted before delegating. A call with no extra arguments binds to the plain
     * overload, so any '%' in the text is left as is.
     */
    static CommandSyntaxException SyntaxError(String error, Object... args) {
        return SyntaxError(String.format(error, args));
    }
    static CommandSyntaxException SyntaxError(StringReader input, String error, Object... args) {
        return SyntaxError(input, String.format(error, args));
    }
    static CommandSyntaxException SyntaxError(StringReader input, int atIndex, String error, Object... args) {
        return SyntaxError(input, atIndex, String.format(error, args));
    }
}
