/*
 * Receives click, press, release, enter and exit events with double-precision position and
 * modifier state.
 */
package onion.base;

public interface OMouseListener {

   void mouseClicked(double x, double y, OModifiers modifiers);

   void mousePressed(double x, double y, OModifiers modifiers);

   void mouseReleased(double x, double y, OModifiers modifiers);

   void mouseEntered(double x, double y, OModifiers modifiers);

   void mouseExited(double x, double y, OModifiers modifiers);
}
