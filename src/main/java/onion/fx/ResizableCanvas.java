/*
 * Lets a JavaFX canvas take whatever size its parent's layout gives it. It reports itself
 * resizable, offers its current size as its preferred size and accepts any size from zero to
 * Double.MAX_VALUE. A layout resize is applied by setting the canvas width and height directly.
 */
package onion.fx;

import javafx.scene.canvas.Canvas;

/**
 * A canvas that its parent's layout can resize. The given size is its preferred size; after a
 * resize the drawing must be redone by whoever watches the width and height properties.
 */
public class ResizableCanvas extends Canvas {

  public ResizableCanvas(double width, double height) {
    super(width, height);
  }

  @Override
  public boolean isResizable() {
    return true;
  }

  @Override
  public double prefWidth(double height) {
    // The preferred size follows the current size, so whatever the canvas was last resized to
    // becomes its preference on the next layout pass.
    return getWidth();
  }

  @Override
  public double prefHeight(double width) {
    return getHeight();
  }

  @Override
  public double minWidth(double height) {
    return 0;
  }

  @Override
  public double minHeight(double width) {
    return 0;
  }

  @Override
  public double maxWidth(double height) {
    return Double.MAX_VALUE;
  }

  @Override
  public double maxHeight(double width) {
    return Double.MAX_VALUE;
  }

  @Override
  public void resize(double width, double height) {
    // Only the width and height properties change here, so listeners on them learn the new size.
    setWidth(width);
    setHeight(height);
  }
}
