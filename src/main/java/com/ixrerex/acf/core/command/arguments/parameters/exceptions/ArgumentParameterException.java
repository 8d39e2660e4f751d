/*
 * Checked exception that carries only a plain failure message.
 */
package com.ixrerex.acf.core.command.arguments.parameters.exceptions;

public class ArgumentParameterException extends Exception {

    public ArgumentParameterException(String errorMessage) {
        super(errorMessage);
    }
}
