package org.syrabex.gamecom.images.canvas;

/**
 * Access for requesting direct changes to pixel canvas data.
 * 
 * @param <Environment>
 */
public interface GCCanvasAccess<Environment>
{        
    /**
     * The changer edits raw pixel data. environment is the value handed to the undo manager's
     * operation.
     */
    public void requestDirectDataChange(PixelDataDirectChanger changer, Environment environment);
}
