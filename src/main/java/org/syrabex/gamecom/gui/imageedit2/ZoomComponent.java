/*
 * Deprecated abstract class that declares no members or behaviour.
 */
package org.syrabex.gamecom.gui.imageedit2;

@Deprecated
public abstract class ZoomComponent {
}
