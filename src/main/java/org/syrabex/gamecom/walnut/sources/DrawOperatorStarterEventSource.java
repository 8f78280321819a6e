/*
 * Declares an empty marker interface; implementing it adds no methods or behaviour.
 */
package org.syrabex.gamecom.walnut.sources;

public interface DrawOperatorStarterEventSource {
}
