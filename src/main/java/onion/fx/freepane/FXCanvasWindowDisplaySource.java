/*
 * Implemented by sources that paint onto a canvas from view center, view size, zoom and canvas
 * pixel size.
 */
package onion.fx.freepane;

import javafx.scene.canvas.GraphicsContext;

public interface FXCanvasWindowDisplaySource {
	public void renderTo(final GraphicsContext gc, final double centerX, final double centerY, final double viewW, final double viewH, final double zoom, final int canvasW, final int canvasH);
}
