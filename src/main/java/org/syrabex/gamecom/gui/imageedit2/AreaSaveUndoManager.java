/*
 * Abstract, deprecated undo-manager base that implements ImageUndoManagerI and adds no members of
 * its own.
 */
package org.syrabex.gamecom.gui.imageedit2;

@Deprecated
public abstract class AreaSaveUndoManager implements ImageUndoManagerI {
}
