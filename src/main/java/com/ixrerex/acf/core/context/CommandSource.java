/*
 * Sink for messages, errors and a build context. The formatted overloads call the single-string
 * forms that implementers supply, and a call with no extra arguments skips formatting.
 */
package com.ixrerex.acf.core.context;

public interface CommandSource<BC extends BuildContext<?>> {
    void message(String message);
    default void message(String message, Object... args) {
        message(String.format(message, args));
    }

    void error(String error);
    default void error(String message, Object... args) {
        error(String.format(message, args));
    }

    BC getBuildContext();
}
