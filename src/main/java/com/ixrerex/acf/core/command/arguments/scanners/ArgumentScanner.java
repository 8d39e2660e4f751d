/*
 * Scanner whose results are Brigadier ArgumentType classes.
 */
package com.ixrerex.acf.core.command.arguments.scanners;

import com.ixrerex.acf.util.Scanner;
import com.mojang.brigadier.arguments.ArgumentType;

public interface ArgumentScanner extends Scanner<Class<? extends ArgumentType>> {
}
