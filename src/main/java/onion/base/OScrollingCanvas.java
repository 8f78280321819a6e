/*
 * Canvas showing a viewport onto a larger world area, with scrolling, world bounds, popup menus
 * and access to its cursor.
 */
package onion.base;

import java.awt.Rectangle;

public interface OScrollingCanvas extends OCanvas {

   void showArea(int x, int y, int width, int height);

   void scrollTo(int x, int y);

   void requestViewportDraw();

   void requestViewportDraw(int x, int y, int width, int height);

   void setWorldBoundsSide(int left, int top, int width, int height);

   void setWorldBounds(Rectangle dim);

   /**
    * Popup menus can be placed in world coordinates or in view coordinates.
    */
   OPopupMenu createPopupMenuWorld(int x, int y);

   OPopupMenu createPopupMenuView(int x, int y);

   void setViewSizeWatcher(SizeWatcher slave);

   OCursor getOCursor();

   int getTop();

   int getLeft();

   int getBottom();

   int getRight();

   int getCurrentWorldWidth();

   int getCurrentWorldHeight();

   /**
    * Told the new view width and height, and answers with a Rectangle.
    */
   public interface SizeWatcher {

      Rectangle newViewSize(int newWidth, int newHeight);
   }
}
