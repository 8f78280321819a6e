/*
 * Wraps a JPanel for toolkit-neutral layout code. Each layout setter installs a Swing layout on
 * the panel and returns a wrapper that shares the panel and the owning frame. Grid, line, border
 * and flow setters first remove every child, while box and card layouts keep the children already
 * there, and the form layout installs nothing here. A caller that switches layouts should expect
 * the earlier contents to be gone in the removing cases.
 */
package onion.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import onion.base.OBorderLayout;
import onion.base.OBoxLayout;
import onion.base.OCardLayout;
import onion.base.OContainer;
import onion.base.OElement;
import onion.base.OFlowLayout;
import onion.base.OGridLayout;
import onion.base.OLineLayout;
import onion.base.OPanel;
import onion.base.OSimpleFormLayout;

/**
 * Swing panel. The layout setters work on the panel as OFrameSwing's do on the frame's content
 * pane.
 */
final class OPanelSwing implements OPanel {
	private final JPanel base_;
	private final OFrameSwing myFrame_;

	OPanelSwing(final JPanel base, final OFrameSwing myFrame) {
		base_ = base;
		myFrame_ = myFrame;
	}

	@Override public void setBackgroundColour(final int red, final int green, final int blue) {
		// Each component must lie in 0 to 255, or Color throws IllegalArgumentException.
		base_.setBackground(new Color(red, green, blue));
	}

	/**
	 * The panel switches to BorderLayout and holds at most one child, which fills the centre.
	 */
	@Override public OElement setAsSingleElement() {
		base_.setLayout(new BorderLayout());
		return new OElementSwing(new ElementTarget() {
			@Override public void setComponent(final JComponent c, final int width, final int height) {
				// The requested width and height are ignored, since the centre region sizes the
				// child to the panel.
				setComponent(c);
			}

			@Override public void setComponent(final JComponent c) {
				// Removing first makes each new component replace the earlier one rather than sit
				// beside it.
				base_.removeAll();
				base_.add(c, BorderLayout.CENTER);
			}
		}, myFrame_);
	}

	@Override public OContainer doLayout() {
		// Validation lays out the children again after any additions or layout change.
		base_.validate();
		return this;
	}

	@Override public OBoxLayout setBoxLayout(final boolean isHorizontal) {
		// Unlike the other setters, the children are kept, so existing components are laid out
		// along the new axis.
		base_.setLayout(new BoxLayout(base_, isHorizontal ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		return new OBoxLayoutSwing(isHorizontal, base_, myFrame_);
	}

	@Override public OGridLayout setGridLayout() {
		base_.removeAll();
		base_.setLayout(new GridBagLayout());
		return new OGridLayoutSwing(base_, myFrame_);
	}

	@Override public OLineLayout setAsLineLayout(final boolean isHorizontal) {
		base_.removeAll();
		// Line layouts use GridBagLayout, the same Swing layout as grid layouts; the direction is
		// kept in the wrapper.
		base_.setLayout(new GridBagLayout());
		return new OLineLayoutSwing(base_, myFrame_, isHorizontal);
	}

	@Override public OBorderLayout setBorderLayout() {
		base_.removeAll();
		base_.setLayout(new BorderLayout());
		return new OBorderLayoutSwing(base_, myFrame_);
	}

	@Override public OCardLayout setCardLayout() {
		// The existing children are kept and become cards.
		final CardLayout cardLayout = new CardLayout();
		base_.setLayout(cardLayout);
		return new OCardLayoutSwing(base_, cardLayout, myFrame_);
	}

	private OFlowLayout createFlowLayout(final FlowLayout layout) {
		base_.removeAll();
		// Fixing left to right orientation makes LEADING mean left and TRAILING mean right,
		// whatever the locale.
		base_.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		base_.setLayout(layout);
		return new OFlowLayoutSwing(base_, myFrame_);
	}

	@Override public OFlowLayout setFlowLayoutLeftToRight(final int hGap, final int vGap) {
		return createFlowLayout(new FlowLayout(FlowLayout.LEADING, hGap, vGap));
	}

	@Override public OFlowLayout setFlowLayoutRightToLeft(final int hGap, final int vGap) {
		return createFlowLayout(new FlowLayout(FlowLayout.TRAILING, hGap, vGap));
	}

	@Override public OFlowLayout setFlowLayoutCenter(final int hGap, final int vGap) {
		return createFlowLayout(new FlowLayout(FlowLayout.CENTER, hGap, vGap));
	}

	@Override public OSimpleFormLayout setAsSimpleFormLayout(final int insets, final boolean leftJustifyLabels) {
		// One value gives equal insets on all sides: 4 gives 4 pixels top, left, bottom and right.
		// The panel's layout and children are left as they are here.
		return new OSimpleFormLayoutSwing(base_, new Insets(insets, insets, insets, insets), leftJustifyLabels, myFrame_);
	}
}
