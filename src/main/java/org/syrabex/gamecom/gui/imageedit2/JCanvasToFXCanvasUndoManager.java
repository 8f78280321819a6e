/*
 * Abstract class that declares no members and extends only Object.
 */
package org.syrabex.gamecom.gui.imageedit2;

public abstract class JCanvasToFXCanvasUndoManager {
}
