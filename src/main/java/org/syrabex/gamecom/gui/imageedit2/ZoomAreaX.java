/*
 * Abstract class that declares no members, so subclasses supply everything.
 */
package org.syrabex.gamecom.gui.imageedit2;

public abstract class ZoomAreaX {
}
