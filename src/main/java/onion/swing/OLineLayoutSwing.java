/*
 * Keeps the container, its owning frame and the direction chosen for the line. OPanelSwing gives
 * the container a GridBagLayout before creating this.
 */
package onion.swing;

import java.awt.Container;

import onion.base.OLineLayout;

final class OLineLayoutSwing implements OLineLayout {
	private final Container container_;
	private final OFrameSwing myFrame_;
	private final boolean isHorizontal_;

	OLineLayoutSwing(final Container container, final OFrameSwing myFrame, final boolean isHorizontal) {
		container_ = container;
		myFrame_ = myFrame;
		isHorizontal_ = isHorizontal;
	}
}
