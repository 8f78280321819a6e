package onion.base;

import java.awt.Graphics2D;

/**
 * Draws only the visible part of a larger world area, given the view rectangle.
 */
public interface OViewportRenderer {

   /**
    * g is already translated to world coordinates; the view rectangle is given in world units.
    */
   void renderTo(Graphics2D g, int viewX, int viewY, int viewWidth, int viewHeight);
}
