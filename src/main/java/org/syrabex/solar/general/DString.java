/*
 * Supplies a string value read at the time of the call, through getCurrentStringValue.
 */
package org.syrabex.solar.general;

public interface DString {
    public String getCurrentStringValue();
}
