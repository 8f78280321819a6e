/*
 * Declares an empty, deprecated interface with no methods to implement.
 */
package org.syrabex.glitter.gui.geninspect;

@Deprecated
public interface GIPanelConnectionI {
}
