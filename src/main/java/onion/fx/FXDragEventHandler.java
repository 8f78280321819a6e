/*
 * Callback for drag events, receiving the event with an x, y position.
 */
package onion.fx;

import javafx.scene.input.DragEvent;

public interface FXDragEventHandler 
{
	public void eventHappened(double x, double y, DragEvent event);
}
