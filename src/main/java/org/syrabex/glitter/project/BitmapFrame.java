package org.syrabex.glitter.project;

/**
 * This interface represents a single Bitmap frame, used for display within the set of bitmaps
 * used for animation, viewed in a Viewer, or in the edit view.
 */
public interface BitmapFrame {
}
