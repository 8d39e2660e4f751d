// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public class FloatArgumentType extends RangedArgumentType<Float> {
    private FloatArgumentType(float minimum, float maximum) {
        super(minimum, maximum, "Float", StringReader::readFloat);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }
}
