/*
 * Unchecked exception for a requested element that does not exist, with an optional message.
 */
package org.syrabex.solar.general;

public class NoSuchElementException extends RuntimeException {
    private static final long serialVersionUID = -2223192302700008474L;

    public NoSuchElementException(String s) {
        super(s);
    }

    public NoSuchElementException() {
        super();
    }
}
