/*
 * Wraps a JMenu so toolkit-neutral code can build menus. Items, submenus and radio groups are
 * created on the Swing menu and returned as wrappers, and the wrapper for a submenu is a new
 * MenuImpl, so nested additions go to that submenu.
 */
package onion.swing;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import onion.base.OMenu;
import onion.base.OMenuItem;
import onion.base.ORadioButtonGroup;

import org.syrabex.solar.general.SimpleAction;

/**
 * Adapts a Swing JMenu to OMenu. Every add call appends to the end of the menu.
 */
final class MenuImpl implements OMenu {
	private final JMenu base_;

	MenuImpl(final JMenu base) {
		base_ = base;
	}

	@Override public OMenuItem addItem(final String name, final SimpleAction action) {
		final JMenuItem item = new JMenuItem(name);
		base_.add(item);
		// The returned wrapper owns the item's action; the JMenuItem has already been added to the
		// menu.
		return new MenuItemImpl(item, action);
	}

	@Override public OMenu addSubMenu(final String name) {
		final JMenu sub = new JMenu(name);
		base_.add(sub);
		// Items added through the returned wrapper go into the submenu, not into this menu.
		return new MenuImpl(sub);
	}

	@Override public void addSeparator() {
		base_.addSeparator();
	}

	@Override public ORadioButtonGroup addRadioButtonGroup() {
		// The group works on this JMenu, so its buttons join this menu.
		return new RadioButtonGroup(base_);
	}

	/**
	 * A null action installs no listener.
	 */
	static final class MenuItemImpl implements OMenuItem {
		private final JMenuItem base_;

		MenuItemImpl(final JMenuItem base, final SimpleAction action) {
			base_ = base;
			if (action != null) {
				base.addActionListener(new ActionListener() {
					@Override public void actionPerformed(final ActionEvent e) {
						action.doAction();
					}
				});
			}
		}

		/**
		 * The key is combined with the platform's menu shortcut modifier.
		 */
		@Override public void setShortcut(final int keycode) {
			// For example, the S key code gives Ctrl+S on most platforms and Command+S on macOS.
			base_.setAccelerator(KeyStroke.getKeyStroke(keycode, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()));
		}

		@Override public void setEnabled(final boolean enabled) {
			base_.setEnabled(enabled);
		}
	}
}
