/*
 * Callback for a mouse event together with its start and end points in world coordinates.
 */
package onion.fx.freepane;

import javafx.scene.input.MouseEvent;

import onion.general.OPoint;
import onion.general.OWorld;

public interface FXFreePaneMouseEventHandler {

	void mouseEvent(OPoint<OWorld> worldStart, OPoint<OWorld> worldEnd, MouseEvent mouseEvent);
}
