/*
 * Supplies a string through its one getter.
 */
package org.syrabex.solar.general;

public interface StringSourceI {
   String getValue();
}
