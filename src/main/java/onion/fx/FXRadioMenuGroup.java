/*
 * Creates radio menu items that share one ToggleGroup, so selecting one clears the others, and
 * hands each new item to a placement strategy picked by a factory: a Menu, a ContextMenu, or a
 * sink that places nothing. addNewItem creates the item, places it, joins it to the group and
 * wraps it in an Item that can set its selection.
 */
package onion.fx;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.ToggleGroup;

import onion.fx.system.SimpleActionToFX;

import org.syrabex.solar.general.SimpleAction;

public class FXRadioMenuGroup {
	/**
	 * Strategy for where a new item is attached; the constructor is private, so only the factories
	 * below choose one.
	 */
	private static interface MenuType {
		void addItem(RadioMenuItem item);
	}
	private final ToggleGroup myGroup_;
	private final MenuType target_;
	private FXRadioMenuGroup(final MenuType target) {
		target_ = target;
		myGroup_ = new ToggleGroup();
	}
	public final static FXRadioMenuGroup createForGeneralMenu(final Menu target) {
		return new FXRadioMenuGroup(new MenuType() {
			@Override
			public void addItem(final RadioMenuItem item) {
				target.getItems().add(item);
			}
		});
	}
	public final static FXRadioMenuGroup createEmpty() {
		return new FXRadioMenuGroup(new MenuType() {
			@Override
			public void addItem(RadioMenuItem item) {
				
			}
		});
	}
	public final static FXRadioMenuGroup createForContextMenu(final ContextMenu target) {
		return new FXRadioMenuGroup(new MenuType() {
			public void addItem(final RadioMenuItem item) {
				target.getItems().add(item);
			}
		});
	}
	public static final class Item {
		private final RadioMenuItem base_;
		private Item(final RadioMenuItem base, final SimpleAction action) {
			base_ = base;
			// A null action leaves the item with no action handler, though selecting it still
			// toggles the group.
			if(action != null) {
				base_.setOnAction(new SimpleActionToFX(action));
			}
		}	
		public Item setSelected(boolean v) {
			base_.setSelected(v);
			return this;
		}
	}
	public Item addNewItem(final String s, final SimpleAction action) {
		final RadioMenuItem item = new RadioMenuItem(s);
		target_.addItem(item);
		item.setToggleGroup(myGroup_);
		return new Item(item, action);
	}
}
