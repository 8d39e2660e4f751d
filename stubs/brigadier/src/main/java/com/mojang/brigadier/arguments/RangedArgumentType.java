// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * The number types' shared part: read a number, then refuse it outside [minimum, maximum].
 */
abstract class RangedArgumentType<T extends Comparable<T>> implements ArgumentType<T> {
    interface NumberReader<T> {
        T read(StringReader reader) throws CommandSyntaxException;
    }

    private final T minimum;
    private final T maximum;
    private final String name;
    private final NumberReader<T> reader;

    RangedArgumentType(T minimum, T maximum, String name, NumberReader<T> reader) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.name = name;
        this.reader = reader;
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        T value = this.reader.read(reader);
        if (value.compareTo(this.minimum) >= 0 && value.compareTo(this.maximum) <= 0) return value;
        reader.setCursor(start);
        String bound = value.compareTo(this.minimum) < 0 ? "less than " + this.minimum : "more than " + this.maximum;
        throw new SimpleCommandExceptionType(new LiteralMessage("%s must not be %s, found %s".formatted(this.name, bound, value)))
                .createWithContext(reader);
    }
}
