package onion.fx.system;

import java.util.function.UnaryOperator;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;

import onion.fx.FXMenu;
import onion.fx.FXMenuItem;
import onion.fx.FXMenuMulti;

import org.syrabex.solar.general.SimpleAction;

/**
 * Manages one slot in a menu's item list whose entry can be switched between a submenu and a plain
 * item while keeping its position.
 */
public class FXMenuMultiHandler implements FXMenuMulti
{
	private final ObservableList<MenuItem> base_;
	private MenuItem	current_;
	public FXMenuMultiHandler(ObservableList<MenuItem> base)
	{
		base_=base;
	}
	@Override
	public void setDisabledFX(boolean isDisable) 
	{
		// Before anything has been set there is no entry, so this does nothing.
		if (current_!=null) {
			current_.setDisable(isDisable);
		}
	}
	@Override
	public FXMenu setIsMenuFX(String label)
	{
		Menu m=new Menu(label);
		setCurrentFX(m);
		return new GeneralMenuToFXMenu(m);
	}
	@Override
	public FXMenuItem setIsItemFX(String name, SimpleAction action) {
		return setIsItemFX(name,new EventHandler<ActionEvent>()
		{
			public void handle(ActionEvent event) {
				action.doAction();
			}
		});
	}
	// Adds the item on first use, afterwards swaps it in place of the previous one
	private final void setCurrentFX(MenuItem newCurrent)
	{
		ObservableList<MenuItem>items=base_;
		if (current_==null) items.add(newCurrent);
		else 
		{
			final MenuItem old=current_;
			// Matches by identity, so only the exact previous entry is swapped.
			items.replaceAll(new UnaryOperator<MenuItem>() {
				public MenuItem apply(MenuItem mi) {
					return mi==old?newCurrent:mi;
				}});
		}
		current_=newCurrent;
	}

	public FXMenuItem setIsItemFX(String name, EventHandler<ActionEvent> action)
	{
		MenuItem e;
		// An existing plain item is reused, re-enabled and stripped of its shortcut (null removes that
		// one alone); a submenu is swapped for a new item, so its old entries go with it.
		if (current_ instanceof MenuItem && !(current_ instanceof Menu)) {
			e=current_;
			e.setText(name);
			e.setDisable(false);
			e.setAccelerator(null);
		} else {
			e=new MenuItem(name);
			setCurrentFX(e);
		}
		// A null handler clears any earlier one, so a reused entry never keeps an old action.
		if (action!=null) e.setOnAction(action);
		else e.setOnAction(null);
		return new MenuItemHandler(e);
	}
}
