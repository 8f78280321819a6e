/*
 * JavaFX viewport renderer that also takes press, drag and release events in world coordinates.
 */
package onion.base;

public interface FXSimpleComponent extends FXViewportRenderer {

   void mousePressed(double worldX, double worldY, OModifiers mods);

   void mouseDragged(double worldX, double worldY, OModifiers mods);

   void mouseReleased(double worldX, double worldY, OModifiers mods);
}
