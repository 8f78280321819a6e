/*
 * Repaints a JavaFX Canvas by handing its graphics context and current size to an
 * FXViewportRenderer. Repaint requests may come from any thread, and each one queues a full
 * repaint on the FX application thread.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.scene.canvas.Canvas;

import onion.base.FXViewportRenderer;

import org.syrabex.solar.general.Debug;

public class FXCanvas {

	private final Canvas baseNode_;
	private final FXViewportRenderer renderer_;
	private final Runnable repainter_;
	
	public FXCanvas(Canvas baseNode, FXViewportRenderer renderer) {
		baseNode_ = baseNode;
		renderer_ = renderer;
		repainter_ = new Runnable()
		{
			@Override
			public void run() {
				doRepaint();
			}};
	}
	
	public FXCanvas addKeyListener(FXKeyListener l)
	{
		Debug.finishMeMarker();
		return this;
	}

	public void requestRepaint() {
		// Every call queues its own run; several quick requests are not merged.
		Platform.runLater(repainter_);
	}
	
	private final void doRepaint()
	{
		double width = baseNode_.getWidth();
		double height = baseNode_.getHeight();
		// The whole canvas is the drawing area, from origin 0,0 at its current width and height.
		renderer_.renderTo(baseNode_.getGraphicsContext2D(), 0.0, 0.0, width, height, width, height);
	}
}
