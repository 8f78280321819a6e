package onion.base;

import java.awt.Graphics2D;

/**
 * Draws its whole content into a Graphics2D area of the given size.
 */
public interface ORenderer {

   /**
    * Draws the whole width by height area into g.
    */
   void renderTo(Graphics2D g, int width, int height);
}
