/*
 * Draws content into a JavaFX GraphicsContext of the given width and height.
 */
package onion.base;

import javafx.scene.canvas.GraphicsContext;

public interface ORendererFX {

   void renderTo(GraphicsContext gc, double width, double height);

}
