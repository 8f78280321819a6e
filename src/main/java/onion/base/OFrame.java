/*
 * Top-level window that owns a menu bar, opens file choosers, takes key listeners and drop
 * handlers, and builds images for its graphics configuration. ApplicationFrame creates the menu
 * bar, sets the size, lays the frame out and only then shows it.
 */
package onion.base;

import java.awt.GraphicsConfiguration;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

public interface OFrame extends OContainer {

   GraphicsConfiguration getGraphicsConfig();

   BufferedImage createBufferedImage(int width, int height);

   /**
    * Installs a new menu bar, replacing any earlier one.
    */
   OMenuBar createMenuBar();

   void setAsDropTarget(DropTargetListener handler);

   void setPosition(int x, int y);

   void setBounds(int x, int y, int width, int height);

   void setDimensionWatcher(ODimensionWatcher watcher);

   void setVisible(boolean visible);

   void setSize(int width, int height);

   void close();

   OFileChooser requestFileChooser(String chooserHeading);

   void addKeyListener(KeyListener l);
}
