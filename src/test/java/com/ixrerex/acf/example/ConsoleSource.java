/*
 * Command source for the console: messages print to standard out and errors to standard error. Its
 * build context is the one its loader holds, so every source of one loader shares the same
 * context.
 */
package com.ixrerex.acf.example;

import com.ixrerex.acf.core.context.BuildContext;
import com.ixrerex.acf.core.context.CommandSource;

public class ConsoleSource implements CommandSource<BuildContext<ConsoleLoader>> {
    private final ConsoleLoader loader;

    public ConsoleSource(ConsoleLoader loader) {
        this.loader = loader;
    }

    @Override
    public void message(String message) {
        System.out.println(message);
    }

    @Override
    public void error(String error) {
        System.err.println(error);
    }

    @Override
    public BuildContext<ConsoleLoader> getBuildContext() {
        return this.loader.getBuildContext();
    }

    /**
     * Whether this source may use the command; the console may use all.
     */
    public boolean mayUse(String command) {
        return true;
    }
}
