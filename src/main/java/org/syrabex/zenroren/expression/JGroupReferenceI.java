package org.syrabex.zenroren.expression;

/**
 * Marker in a value to say that what we are doing is
 * referring to a group.
 *
 */
public interface JGroupReferenceI {

}
