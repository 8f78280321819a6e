/*
 * Checked exception that carries an optional reason message, or no message at all when built
 * without arguments.
 */
package org.syrabex.solar.exceptions;

public class FailedException extends Exception {

    public FailedException(String reason) {
        super(reason);
    }

    public FailedException() {
    }

}
