/*
 * Receives drag and move events with position and modifier state.
 */
package onion.base;

public interface OMouseMotionListener {

   void mouseDragged(double x, double y, OModifiers modifiers);

   void mouseMoved(double x, double y, OModifiers modifiers);
}
