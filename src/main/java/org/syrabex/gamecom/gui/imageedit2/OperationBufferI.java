/*
 * Canvas target whose contents are copied onto the canvas by transferToCanvas, as
 * FXAWTCanvasManager$UpdateThread$1 does after its user has drawn.
 */
package org.syrabex.gamecom.gui.imageedit2;

public interface OperationBufferI extends CanvasTargetI {

	void transferToCanvas();
	
}
