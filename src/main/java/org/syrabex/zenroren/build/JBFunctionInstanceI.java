/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package org.syrabex.zenroren.build;

public interface JBFunctionInstanceI
{
}
