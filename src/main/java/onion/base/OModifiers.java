/*
 * Button and modifier-key state of a mouse event; consume marks the event as handled.
 */
package onion.base;

public interface OModifiers {

   boolean isPrimaryDown();

   boolean isDoubleSelectClick();

   boolean isMiddleDown();

   boolean isMenuClick();

   boolean isShiftDown();

   boolean isControlDown();

   boolean isPopupTrigger();

   void consume();
}
