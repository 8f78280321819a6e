/*
 * Receives JavaFX mouse input translated into image pixel coordinates, one method per phase from
 * hover through press, drag and release, plus leaving the image and drag cancellation, which carry
 * no position.
 */
package org.syrabex.gamecom.gui.imagecommon;

import javafx.scene.input.MouseEvent;

public interface ImageEditorUser {

	public void userOutFX();
	public void userOverFX(double pixelX, double pixelY, MouseEvent mouseEvent);
	public void userPressedFX(double pixelX, double pixelY, MouseEvent mouseEvent);
	public void userDragStartedFX(double pixelX, double pixelY, MouseEvent mouseEvent);
	public void userDraggedFX(double pixelX, double pixelY, MouseEvent mouseEvent);
	public void userReleasedFX(double pixelX, double pixelY, MouseEvent mouseEvent);
	public void userDragCancelledFX();

}
