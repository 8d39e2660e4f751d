// Stand-in for Mojang's Brigadier, which no registry here serves: written from ACF's calls, not from Mojang's source.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
