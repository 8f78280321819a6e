/*
 * Deprecated abstract drag handler that declares nothing, leaving the ZUsageDragType methods to
 * subclasses.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

@Deprecated
public abstract class ScribbleDrawer implements ZUsageDragType {
	
}
