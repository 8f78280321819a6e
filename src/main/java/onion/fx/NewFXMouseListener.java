/*
 * Callback receiving a mouse event plus node coordinates computed by the caller.
 */
package onion.fx;

import javafx.scene.input.MouseEvent;

public interface NewFXMouseListener{
	public void eventHappend(MouseEvent mouseEvent, double computedNodeX, double computedNodeY);
}
