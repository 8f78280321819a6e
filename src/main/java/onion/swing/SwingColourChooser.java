/*
 * Wraps a JColorChooser so it can be handed out as an OColourChooser.
 */
package onion.swing;

import javax.swing.JColorChooser;

import onion.base.OColourChooser;

final class SwingColourChooser implements OColourChooser {
	private final JColorChooser base_;

	SwingColourChooser(final JColorChooser base) {
		base_ = base;
	}
}
