/*
 * Adapts a Swing container that already has a box layout to the OBoxLayout interface. Glue and
 * rigid spacers are appended in call order, and each element created here adds its Swing component
 * to the container as soon as one is set. Every builder method returns this, so calls can be
 * chained. The nested element type holds a component back until doAddElement or auto-add places
 * it.
 */
package onion.swing;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;

import onion.base.OBoxElement;
import onion.base.OBoxLayout;
import onion.base.OElement;

public class OBoxLayoutSwing implements OBoxLayout {
	private final Container container_;
	private final OFrameSwing myFrame_; 
	private final boolean isHorizontal_;
	
	public OBoxLayoutSwing(final boolean isHorizontal, 
			final Container container,
			final OFrameSwing myFrame) {
		isHorizontal_ = isHorizontal;
		container_ = container;
		myFrame_ = myFrame;
	}

	@Override public OBoxLayout addGlue() {
		// The axis decides the glue type, because horizontal glue stretches only along x and
		// vertical glue only along y.
		if (isHorizontal_) {
			container_.add(Box.createHorizontalGlue());
		}
		else {
			container_.add(Box.createVerticalGlue());
		}
		return this;
	}
	
	@Override public OBoxLayout addRigid(final int width, final int height) {
		container_.add(Box.createRigidArea(new Dimension(width, height)));
		return this;
	}

	@Override public OElement createElement() {
		final OElementSwing result = new OElementSwing(new ElementTarget() {
			@Override public void setComponent(final JComponent c, final int width, final int height) {
				// The requested width and height are ignored, and the container's layout sizes the
				// component.
				container_.add(c);
			}
			@Override public void setComponent(final JComponent c) {
				container_.add(c);
			}
		}, myFrame_);
		return result;
	}
	
	private static final class BoxElementImpl implements OBoxElement, ElementTarget {
		private final OBoxLayoutSwing parent_;
		private JComponent component_;
		private final OElementSwing baseElement_;
		private boolean autoAdd_ = false;
		
		public BoxElementImpl(final OBoxLayoutSwing parent,
				final OFrameSwing myFrame) {
			parent_ = parent;
			baseElement_ = new OElementSwing(this, myFrame);
		}
		
		@Override public void setComponent(final JComponent c, final int width, final int height) {
			setComponent(c);
		}

		@Override public void setComponent(final JComponent c) {
			component_ = c;
			if (autoAdd_) {
				doAddElement();
			}
		}
		
		@Override public OElement getBaseElement() {
			return baseElement_;
		}
		
		@Override public OBoxElement doAddElement() {
			// Clearing component_ after adding means a repeated call adds nothing until a new
			// component is set.
			if (component_ != null) {
				parent_.container_.add(component_);
				component_ = null;
			}
			return this;
		}

		@Override public void makeAutoAdd() {
			autoAdd_ = true;
		}
	}
	
}
