/*
 * Invalid declaration: the executor's first parameter is a String rather than a CommandContext, so
 * building its loader fails.
 */
package com.ixrerex.acf.invalid.context;

import com.ixrerex.acf.core.annotations.Argument;
import com.ixrerex.acf.core.annotations.Command;
import com.ixrerex.acf.core.annotations.Default;

@Command("badcontext")
public class BadContextCommand {
    @Default
    public static void run(@Argument("text") String text) {
    }
}
