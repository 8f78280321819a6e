/*
 * Mouse-driven JavaFX ruler whose watcher hears of height changes and of regions needing repaint.
 */
package onion.base;

public interface FXTopRulerComponent extends FXSimpleComponent {

   double getHeight();

   void setWatcher(TopRulerWatcher watcher);

   public static interface TopRulerWatcher {

      void heightChanged(double newHeight);

      void requestRepaint(double x, double y, double width, double height);
   }

}
