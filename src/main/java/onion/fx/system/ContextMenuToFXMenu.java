/*
 * Builds the entries of a JavaFX context menu through the FXMenu interface. Items, submenus,
 * separators and radio groups go straight into the menu's live item list. Entries appear in the
 * order the add calls are made. Each item comes back wrapped in a MenuItemHandler and each submenu
 * in a GeneralMenuToFXMenu, so callers can keep editing them after insertion.
 */
package onion.fx.system;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;

import onion.fx.FXMenu;
import onion.fx.FXMenuItem;
import onion.fx.FXMenuMulti;
import onion.fx.FXRadioMenuGroup;

import org.syrabex.solar.general.SimpleAction;

public class ContextMenuToFXMenu implements FXMenu
{
	private final ContextMenu base_;
	private final ObservableList<MenuItem>	items_;
	public ContextMenuToFXMenu(ContextMenu base)
	{
		base_=base;
		items_=base_.getItems();
	}
	@Override
	public FXMenuMulti addMulti() {
		// The multi slot holds the live list but adds nothing until one of its setIs methods runs,
		// and from then on keeps its place in the list.
		return new FXMenuMultiHandler(base_.getItems());
	}
	@Override
	public FXMenu addMenu(String name) {
		Menu m=new Menu(name);
		items_.add(m);
		return new GeneralMenuToFXMenu(m);
	}
	@Override
	public void clearFX() {
		items_.clear();
	}
	@Override
	public FXMenuItem addItem(String name, SimpleAction action) {
		return addItem(name,new EventHandler<ActionEvent>()
		{
			public void handle(ActionEvent event) {
				action.doAction();
			}
		});
	}

	public FXMenuItem addItem(String name, EventHandler<ActionEvent> action)
	{
		MenuItem e=new MenuItem(name);
		items_.add(e);
		// A null handler leaves the new item with no action set.
		if (action!=null) e.setOnAction(action);
		return new MenuItemHandler(e);
	}
	@Override
	public void addSeparator() {
		base_.getItems().add(new SeparatorMenuItem());		
	}
	@Override
	public FXRadioMenuGroup addRadioGroup() {
		return FXRadioMenuGroup.createForContextMenu(base_);	
	}
}
