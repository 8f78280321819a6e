/*
 * Notified of a split's new divider location; splits register one through addDividerWatcher.
 */
package onion.base;

public interface ODividerWatcher {

   /**
    * The location is in pixels from the left or top edge.
    */
   void dividerChanged(int newLocation);
}
