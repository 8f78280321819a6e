/*
 * Keeps the container that was given a BorderLayout and its owning frame, for the OBorderLayout
 * view of that container.
 */
package onion.swing;

import java.awt.Container;

import onion.base.OBorderLayout;

final class OBorderLayoutSwing implements OBorderLayout {
	private final Container container_;
	private final OFrameSwing myFrame_;

	OBorderLayoutSwing(final Container container, final OFrameSwing myFrame) {
		container_ = container;
		myFrame_ = myFrame;
	}
}
