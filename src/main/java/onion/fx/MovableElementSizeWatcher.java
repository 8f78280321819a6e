/*
 * Callback reporting a resize with inside-move offsets and cursor coordinates.
 */
package onion.fx;

public interface MovableElementSizeWatcher{
	public void mainElementResized(double movingInsideX, double movingInsideY, double cursorX, double cursorY);
}
