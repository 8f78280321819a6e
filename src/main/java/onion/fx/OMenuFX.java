/*
 * Adapts a JavaFX Menu to the OMenu interface: each add call appends a new control to the wrapped
 * menu's item list, in call order. Items and submenus come back wrapped, so callers can configure
 * them or keep building.
 */
package onion.fx;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;

import onion.base.OMenu;
import onion.base.OMenuItem;
import onion.base.ORadioButtonGroup;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class OMenuFX implements OMenu {
	
	private Menu base_;

	public OMenuFX(Menu base) {
		base_ = base;
	}

	@Override
	public OMenuItem addItem(String name, SimpleAction action) {
		var sub = new MenuItem(name);
		base_.getItems().add(sub);
		return new OMenuItemFX(sub, action);
	}

	@Override
	public OMenu addSubMenu(String name) {
		var sub = new Menu(name);
		base_.getItems().add(sub);
		return new OMenuFX(sub);
	}

	@Override
	public void addSeparator() {
		base_.getItems().add(new SeparatorMenuItem());
	}

	@Override
	public ORadioButtonGroup addRadioButtonGroup() {
		throw Debug.finishMeMarker();
	}

}
