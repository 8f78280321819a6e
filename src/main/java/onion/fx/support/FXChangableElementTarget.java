/*
 * Callbacks letting a holder swap in or remove a JavaFX node.
 */
package onion.fx.support;

import javafx.scene.Node;

public interface FXChangableElementTarget {
	public void switchComponentFX(javafx.scene.Node newComponent);
	public void removeComponentFX(javafx.scene.Node oldComponent);
}
