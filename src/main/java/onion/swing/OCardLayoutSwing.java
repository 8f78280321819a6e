/*
 * Keeps the container, the same CardLayout instance that was installed on it, and the owning
 * frame, for the OCardLayout view.
 */
package onion.swing;

import java.awt.CardLayout;
import java.awt.Container;

import onion.base.OCardLayout;

final class OCardLayoutSwing implements OCardLayout {
	private final Container container_;
	private final CardLayout layout_;
	private final OFrameSwing myFrame_;

	OCardLayoutSwing(final Container container, final CardLayout layout, final OFrameSwing myFrame) {
		container_ = container;
		layout_ = layout;
		myFrame_ = myFrame;
	}
}
