/*
 * Deprecated and abstract, declaring no members, so every ImageEditorUser method is left to
 * subclasses.
 */
package org.syrabex.gamecom.gui.imagecommon;

@Deprecated
public abstract class RetroPixelEditingManager implements ImageEditorUser {
	
}
