/*
 * Builds the entries of a JavaFX Menu through the FXMenu interface, in the same way as the
 * context-menu version. Submenus nest by wrapping each new Menu in another instance of this class.
 * Items are appended to the live list in call order and returned wrapped in a MenuItemHandler for
 * later edits.
 */
package onion.fx.system;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;

import onion.fx.FXMenu;
import onion.fx.FXMenuItem;
import onion.fx.FXMenuMulti;
import onion.fx.FXRadioMenuGroup;

import org.syrabex.solar.general.SimpleAction;

public final class GeneralMenuToFXMenu implements FXMenu
{
	private final Menu base_;
	private final ObservableList<MenuItem> items_;
	public GeneralMenuToFXMenu(Menu base)
	{
		base_=base;
		items_=base_.getItems();
	}
	@Override
	public FXMenuMulti addMulti() {
		return new FXMenuMultiHandler(base_.getItems());
	}
	@Override
	public FXMenu addMenu(String name) {
		Menu m = new Menu(name);
		items_.add(m);
		return new GeneralMenuToFXMenu(m);
	}
	@Override
	public void clearFX() {
		items_.clear();
	}
	@Override
	public FXMenuItem addItem(String name, SimpleAction action)
	{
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
	public void addSeparator()
	{
		base_.getItems().add(new SeparatorMenuItem());
	}
	@Override
	public FXRadioMenuGroup addRadioGroup() 
	{
		return FXRadioMenuGroup.createForGeneralMenu(base_);
	}
}
