/*
 * Builds a JPopupMenu shown at a fixed position relative to its invoker. Adding an item or submenu
 * packs the popup and shows it again, so it grows to fit its new entry. Separators and radio
 * groups do not re-show it, so their effect on the size shows at the next item or submenu.
 */
package onion.swing;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import onion.base.OMenu;
import onion.base.OMenuItem;
import onion.base.OPopupMenu;
import onion.base.ORadioButtonGroup;

import org.syrabex.solar.general.SimpleAction;

/**
 * Popup menu shown at a view position of the invoker. It is shown again after each addition, so
 * it always fits its items.
 */
final class OPopupMenuSwing implements OPopupMenu {
	private final JPopupMenu base_;
	/**
	 * Position relative to the invoker component, used every time the menu is shown.
	 */
	private final int viewX_;
	private final int viewY_;
	private final JComponent invoker_;

	OPopupMenuSwing(final JPopupMenu base, final int viewX, final int viewY, final JComponent invoker) {
		base_ = base;
		viewX_ = viewX;
		viewY_ = viewY;
		invoker_ = invoker;
	}

	private void showMenu() {
		// Packing before showing sizes the popup to all the entries added so far.
		base_.pack();
		base_.show(invoker_, viewX_, viewY_);
	}

	@Override public OMenuItem addItem(final String name, final SimpleAction action) {
		final JMenuItem item = new JMenuItem(name);
		base_.add(item);
		showMenu();
		// Items reuse MenuImpl's wrapper, so a null action installs no listener here too.
		return new MenuImpl.MenuItemImpl(item, action);
	}

	@Override public OMenu addSubMenu(final String name) {
		final JMenu sub = new JMenu(name);
		base_.add(sub);
		showMenu();
		return new MenuImpl(sub);
	}

	@Override public void addSeparator() {
		base_.addSeparator();
	}

	@Override public ORadioButtonGroup addRadioButtonGroup() {
		return new RadioButtonGroup(base_);
	}
}
