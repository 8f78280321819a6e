/*
 * Callback interface that receives a WritableImage once one is available.
 */
package org.syrabex.gamecom.gui.tool;

import javafx.scene.image.WritableImage;

public interface FXWritableImageUserI {
    void imageAvailabe(WritableImage image);
}
