// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class LongArgumentType extends RangedArgumentType<Long> {
    private LongArgumentType(long minimum, long maximum) {
        super(minimum, maximum, "Long", StringReader::readLong);
    }

    public static LongArgumentType longArg(long min, long max) {
        return new LongArgumentType(min, max);
    }
}
