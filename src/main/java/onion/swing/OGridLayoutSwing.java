/*
 * Keeps the container that was given a GridBagLayout and its owning frame, for the OGridLayout
 * view of that container.
 */
package onion.swing;

import java.awt.Container;

import onion.base.OGridLayout;

final class OGridLayoutSwing implements OGridLayout {
	private final Container container_;
	private final OFrameSwing myFrame_;

	OGridLayoutSwing(final Container container, final OFrameSwing myFrame) {
		container_ = container;
		myFrame_ = myFrame;
	}
}
