/*
 * Keeps the container that was given a FlowLayout and its owning frame, for the OFlowLayout view
 * of that container.
 */
package onion.swing;

import java.awt.Container;

import onion.base.OFlowLayout;

final class OFlowLayoutSwing implements OFlowLayout {
	private final Container container_;
	private final OFrameSwing myFrame_;

	OFlowLayoutSwing(final Container container, final OFrameSwing myFrame) {
		container_ = container;
		myFrame_ = myFrame;
	}
}
