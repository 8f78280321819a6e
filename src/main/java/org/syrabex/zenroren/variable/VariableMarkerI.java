/*
 * Declares an empty marker interface with no members.
 */
package org.syrabex.zenroren.variable;

public interface VariableMarkerI {}
;
