/*
 * Wraps a JavaFX MenuItem for use through OMenuItem, bridging an optional action to the item's FX
 * action handler.
 */
package onion.fx;

import javafx.scene.control.MenuItem;

import onion.base.OMenuItem;
import onion.fx.system.SimpleActionToFX;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class OMenuItemFX implements OMenuItem {

	private final MenuItem base_;
	
	public OMenuItemFX(MenuItem base, SimpleAction possibleAction) {
		base_ = base;
		// A null action sets no handler, so any existing one stays in place.
		if(possibleAction != null) {
			base.setOnAction(new SimpleActionToFX(possibleAction));
		}
	}

	@Override
	public void setShortcut(int keycode) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setEnabled(boolean enabled) {
		base_.setDisable(!enabled);
	}

}
