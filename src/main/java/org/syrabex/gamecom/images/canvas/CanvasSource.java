package org.syrabex.gamecom.images.canvas;

/**
 * Pixel canvas that will change between edit windows etc.
 * 
 *
 */
public interface CanvasSource
{
    /**
     * The canvas can change between edit windows, so callers should not cache the result.
     */
    public JPixelCanvas getCanvas();
}
