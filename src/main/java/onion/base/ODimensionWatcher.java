/*
 * Told the new position and size; frames register one through setDimensionWatcher.
 */
package onion.base;

public interface ODimensionWatcher {

   void dimensionsChanged(int x, int y, int width, int height);
}
