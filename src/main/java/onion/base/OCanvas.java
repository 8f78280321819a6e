/*
 * Drawable surface that takes redraw requests, a size and a background colour, plus AWT key and
 * drop-target listeners and mouse listeners with double coordinates.
 */
package onion.base;

import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyListener;

public interface OCanvas {

   void requestDraw();

   void setSize(int width, int height);

   void addKeyListener(KeyListener keyListener);

   void addOMouseMotionListener(OMouseMotionListener motionListener);

   void addOMouseListener(OMouseListener mouseListener);

   void setDropTarget(DropTargetListener target);

   void setBackgroundColour(OColour bgColour);
}
