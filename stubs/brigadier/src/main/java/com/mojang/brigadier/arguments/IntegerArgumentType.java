// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class IntegerArgumentType extends RangedArgumentType<Integer> {
    private IntegerArgumentType(int minimum, int maximum) {
        super(minimum, maximum, "Integer", StringReader::readInt);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }
}
