/*
 * Callbacks for a holder of the shared remove/undo image: releasing it and answering clicks.
 */
package onion.fx.system;

import javafx.scene.Node;

public interface FloatingUser
{
	public void releaseNodeFX(Node toReturn);
	public boolean removeUndoClickedFX();
}
