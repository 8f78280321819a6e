/*
 * Services an editor host provides: a thread pool, the bitmap manager, base-image update notices,
 * brush switching on the FX thread, and popup messages and errors.
 */
package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.gamecom.gui.imageedit2.connection.ItemBrushConnection;
import org.syrabex.solar.thread.ThreadPool;

public interface ZPixelEditorUser {
    public ThreadPool getThreads();

    public BitmapManager getBitmapManager();

    public void baseImageUpdated(BitmapCanvasManagerI baseImage);
    
    public void switchToBrushFX(ItemBrushConnection brush);
    
    public void addPopupMessage(String message);
    
    public void addPopupError(String message);
}
