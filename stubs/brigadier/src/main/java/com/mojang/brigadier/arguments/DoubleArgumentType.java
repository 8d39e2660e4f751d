// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class DoubleArgumentType extends RangedArgumentType<Double> {
    private DoubleArgumentType(double minimum, double maximum) {
        super(minimum, maximum, "Double", StringReader::readDouble);
    }

    public static DoubleArgumentType doubleArg(double min, double max) {
        return new DoubleArgumentType(min, max);
    }
}
