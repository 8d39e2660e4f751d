/*
 * Checked exception for an unusable command method, built from the method's name or from a custom
 * message.
 */
package com.ixrerex.acf.core.command.exceptions;

import java.lang.reflect.Method;

public class InvalidCommandMethodException extends Exception {
    public InvalidCommandMethodException(Method method) {
        super(String.format("Method '%s' is invalid", method.getName()));
    }

    public InvalidCommandMethodException(String errorMessage) {
        super(errorMessage);
    }
}
