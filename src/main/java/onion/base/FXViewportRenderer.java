/*
 * Draws content into a target rectangle of a JavaFX GraphicsContext at a given rotation and scale.
 */
package onion.base;

import javafx.scene.canvas.GraphicsContext;

public interface FXViewportRenderer {

   void renderTo(GraphicsContext gc, double targetX, double targetY,
         double targetWidth, double targetHeight, double rotation, double scale);

}
