/*
 * Holds an x and y pixel position within an image, set once in the constructor and read back only
 * through the two getters.
 */
package org.syrabex.glitter.gui.frames;

public final class PointInImage {

    private int yInImage_;
    private int xInImage_;

    public PointInImage(int xInImage, int yInImage) {
        xInImage_ = xInImage;
        yInImage_ = yInImage;
    }

    public int getXInImage() {
        return xInImage_;
    }

    public int getYInImage() {
        return yInImage_;
    }

    
}
