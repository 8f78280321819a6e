/*
 * Adds direct drawing into the buffer, and pushing that buffer to the screen, to the base canvas.
 */
package onion.base;

import java.awt.Graphics2D;

/**
 * Double-buffered canvas.
 */
public interface ODBCanvas extends OCanvas {

   Graphics2D getDirectGraphics();

   /**
    * Copies the buffer to the screen without rendering again.
    */
   void updateMainDisplay();
}
