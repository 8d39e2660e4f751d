// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return this.string;
    }

    public int getCursor() {
        return this.cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return this.cursor < this.string.length();
    }

    public char peek() {
        return this.string.charAt(this.cursor);
    }

    public void skip() {
        this.cursor++;
    }

    public String getRemaining() {
        return this.string.substring(this.cursor);
    }

    public String readUnquotedString() {
        int start = this.cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return this.string.substring(start, this.cursor);
    }

    private static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private boolean isAtQuote() {
        return canRead() && (peek() == '"' || peek() == '\'');
    }

    public String readQuotedString() throws CommandSyntaxException {
        // At end of input this throws, while Brigadier's readQuotedString returns an empty string.
        if (!isAtQuote()) throw error("Expected quote to start a string");
        char quote = this.string.charAt(this.cursor++);
        StringBuilder result = new StringBuilder();
        while (canRead()) {
            char c = this.string.charAt(this.cursor++);
            if (c == quote) return result.toString();
            if (c == '\\' && canRead()) {
                c = this.string.charAt(this.cursor++);
                if (c != quote && c != '\\') {
                    this.cursor--;
                    throw error("Invalid escape sequence '%s' in quoted string".formatted(c));
                }
            }
            result.append(c);
        }
        throw error("Unclosed quoted string");
    }

    public String readString() throws CommandSyntaxException {
        return isAtQuote() ? readQuotedString() : readUnquotedString();
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = this.cursor;
        String value = readString();
        // An empty word reaches the Invalid bool error here, while Brigadier throws an Expected
        // bool error for it.
        if (value.equals("true") || value.equals("false")) return Boolean.parseBoolean(value);
        this.cursor = start;
        throw error("Invalid bool, expected true or false but found '%s'".formatted(value));
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::valueOf, "integer");
    }

    public long readLong() throws CommandSyntaxException {
        return readNumber(Long::valueOf, "long");
    }

    public float readFloat() throws CommandSyntaxException {
        return readNumber(Float::valueOf, "float");
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::valueOf, "double");
    }

    private <T> T readNumber(Function<String, T> parser, String kind) throws CommandSyntaxException {
        int start = this.cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
        String number = this.string.substring(start, this.cursor);
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            this.cursor = start;
            throw error(number.isEmpty() ? "Expected " + kind : "Invalid %s '%s'".formatted(kind, number));
        }
    }

    private CommandSyntaxException error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(this);
    }
}
