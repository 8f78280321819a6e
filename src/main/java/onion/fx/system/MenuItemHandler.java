/*
 * Wraps one JavaFX MenuItem so callers can change its text, enabled state and shortcut; every
 * setter returns the same handler, so calls can be chained.
 */
package onion.fx.system;

import javafx.scene.control.MenuItem;
import javafx.scene.input.KeyCombination;

import onion.fx.FXMenuItem;

public final class MenuItemHandler implements FXMenuItem
{
	private final MenuItem base_;
	public MenuItemHandler(MenuItem base)
	{
		base_=base;
	}
	@Override
	public FXMenuItem setEnabled(boolean enabled) 
	{
		base_.setDisable(!enabled);
		return this;
	}

	@Override
	public FXMenuItem setShortcut(String keyCombinationString) {
		// The string is parsed by KeyCombination.keyCombination, e.g. "Shortcut+S", and replaces
		// any earlier shortcut.
		base_.setAccelerator(KeyCombination.keyCombination(keyCombinationString));
		return this;
	}
	@Override
	public FXMenuItem clearShortcut() {
		// null removes this item's shortcut alone (NO_MATCH, once replaced, took F9 from the scene).
		base_.setAccelerator(null);
		return this;
	}
	@Override
	public FXMenuItem setTextFX(String text) {
		base_.setText(text);
		return this;
	}

}
