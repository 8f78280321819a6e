/*
 * Callback that receives the canvas target whenever the base image updates.
 */
package org.syrabex.gamecom.gui.imageedit2;

public interface ZPixelEditorUpdateTracker {
    public void baseImageUpdated(CanvasTargetI baseImage);
}
