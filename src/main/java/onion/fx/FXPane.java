/*
 * Wraps a JavaFX Pane or Group node together with its child list and adds fluent helpers for
 * focus, mouse, key and bounds handling. Children are added through FXElement builders. newElement
 * appends each built node to the list. Tracked and Unmanaged handles instead remember the node
 * they build, so it can later be reordered, removed and re-added. Unmanaged handles also take
 * their node out of layout management, so its position and size are set by hand.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import onion.base.OMouseMotionListener;
import onion.fx.system.FXSpecs;

public class FXPane
{
	private final Node paneOrGroupNode_;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	/**
	 * Package-visible so the nested tracked handles reorder the same list that this pane shows.
	 */
	final ObservableList<Node> children_;

	public FXPane(Node target, ObservableList<Node> children, FXStage parentStage, FXSpecs specs)
	{
		this.paneOrGroupNode_ = target;
		this.children_ = children;
		this.parentStage_ = parentStage;
		this.specs_ = specs;
	}

	public FXPane clearAllFX()
	{
		this.children_.clear();
		return this;
	}

	public FXPane setFocusable(boolean isFocusable)
	{
		this.paneOrGroupNode_.setFocusTraversable(isFocusable);
		return this;
	}

	public FXStage getParentStage()
	{
		return this.parentStage_;
	}

	public FXPane addBoundsListener(ChangeListener<? super Bounds> listener)
	{
		this.paneOrGroupNode_.boundsInLocalProperty().addListener(listener);
		return this;
	}

	/**
	 * Makes the node focus-traversable if it is not already, and leaves it that way after the
	 * request.
	 */
	public FXPane requestFocus()
	{
		if (!this.paneOrGroupNode_.isFocusTraversable())
			this.paneOrGroupNode_.setFocusTraversable(true);
		this.paneOrGroupNode_.requestFocus();
		return this;
	}

	public FXPane setOnMousePressed(EventHandler<MouseEvent> pressed)
	{
		this.paneOrGroupNode_.setOnMousePressed(pressed);
		return this;
	}

	public FXPane setOnMouseReleased(EventHandler<MouseEvent> pressed)
	{
		this.paneOrGroupNode_.setOnMouseReleased(pressed);
		return this;
	}

	/**
	 * Replaces any existing click handler and consumes the click, so handlers on ancestor nodes do
	 * not see it.
	 */
	public FXPane attachFocusRequestOnClick()
	{
		this.paneOrGroupNode_.setOnMouseClicked(me ->
		{
			this.paneOrGroupNode_.requestFocus();
			me.consume();
		});
		return this;
	}

	public FXPane setOnKeyPressed(EventHandler<? super KeyEvent> handler)
	{
		this.paneOrGroupNode_.setOnKeyPressed(handler);
		// Key events go to the focused node, so the node is also made focus-traversable.
		this.paneOrGroupNode_.setFocusTraversable(true);
		return this;
	}

	public FXPane setOnKeyReleased(EventHandler<? super KeyEvent> handler)
	{
		this.paneOrGroupNode_.setOnKeyReleased(handler);
		this.paneOrGroupNode_.setFocusTraversable(true);
		return this;
	}

	public double getScreenLeft()
	{
		// This is layoutX, an offset within the parent's layout, not converted to screen
		// coordinates.
		return this.paneOrGroupNode_.getLayoutX();
	}

	public void addOMouseMotionListener(OMouseMotionListener l)
	{
		// The created listener is not stored, so this pane gives no way to remove it later.
		new FXMouseMotionListener(l, this.paneOrGroupNode_);
	}

	public Tracked newTrackedElement(boolean autoAdd)
	{
		return new TrackedBase(this, autoAdd);
	}

	public Unmanaged newUnmanagedElement(boolean autoAdd)
	{
		return new Unmanaged(this, autoAdd);
	}

	public FXElement newElement()
	{
		// Each node set by the builder is appended to the children list and removed from it on
		// request; the pane keeps no other reference to it.
		return new FXElementImpl(new FXElementTarget()
		{
			public void setComponentFX(Node component)
			{
				children_.add(component);
			}

			public void removeComponentFX(Node component)
			{
				children_.remove(component);
			}
		}, this.parentStage_, this.specs_);
	}

	/**
	 * Handle for one node in the pane that can be reordered, removed and put back after its
	 * builder has set it.
	 */
	public static interface Tracked
	{
		Tracked moveToStartFX();

		Tracked moveToEndFX();

		Tracked deleteFromPaneFX();

		// Add; if not already there
		Tracked returnToPaneFX();

		FXElement createElement();
	}

	/**
	 * Sets its node's managed flag to false, so the parent layout neither positions nor sizes it.
	 * The setters need createElement to have set a node first; until then getElement returns null.
	 */
	public final static class Unmanaged extends AbstractTracked
	{
		private Unmanaged(FXPane parent, boolean autoAdd)
		{
			super(parent, autoAdd);
		}

		protected void updateNewNode(Node n)
		{
			n.setManaged(false);
		}

		public Unmanaged setPosition(double x, double y)
		{
			getElement().relocate(x, y);
			return this;
		}

		public Unmanaged setSize(double width, double height)
		{
			getElement().resize(width, height);
			return this;
		}

		public Unmanaged setBounds(double x, double y, double width, double height)
		{
			getElement().resizeRelocate(x, y, width, height);
			return this;
		}
	}

	private final static class TrackedBase extends AbstractTracked
	{
		private TrackedBase(FXPane parent, boolean autoAdd)
		{
			super(parent, autoAdd);
		}

		protected void updateNewNode(Node n)
		{
			// NIL
		}
	}

	/**
	 * Holds at most one node, the last one set through its element builder; autoAdd decides
	 * whether setting it also appends it to the pane.
	 */
	static abstract class AbstractTracked implements Tracked
	{
		final FXPane parent_;
		Node myElement_;
		final boolean autoAdd_;

		private AbstractTracked(FXPane parent, boolean autoAdd)
		{
			this.parent_ = parent;
			this.autoAdd_ = autoAdd;
		}

		protected Node getElement()
		{
			return this.myElement_;
		}

		protected abstract void updateNewNode(Node n);

		@Override
		public Tracked moveToStartFX()
		{
			ObservableList<Node> children = this.parent_.children_;
			// Removing and then inserting at index 0 makes the node the first child, which is
			// drawn behind the later ones; an absent node is simply inserted.
			children.remove(this.myElement_);
			children.add(0, this.myElement_);
			return this;
		}

		@Override
		public Tracked moveToEndFX()
		{
			ObservableList<Node> children = this.parent_.children_;
			// The node ends up as the last child and is drawn above its siblings.
			children.remove(this.myElement_);
			children.add(this.myElement_);
			return this;
		}

		@Override
		public Tracked deleteFromPaneFX()
		{
			ObservableList<Node> children = this.parent_.children_;
			children.remove(this.myElement_);
			return this;
		}

		@Override
		public Tracked returnToPaneFX()
		{
			ObservableList<Node> children = this.parent_.children_;
			// The contains check keeps the node from being listed twice.
			if (!children.contains(this.myElement_))
				children.add(this.myElement_);
			return this;
		}

		public FXElement createElement()
		{
			return new FXElementImpl(new FXElementTarget()
			{
				public void setComponentFX(Node component)
				{
					// Setting a second node replaces this reference but leaves the earlier node in
					// the children list.
					AbstractTracked.this.myElement_ = component;
					updateNewNode(component);
					if (AbstractTracked.this.autoAdd_)
						AbstractTracked.this.parent_.children_.add(component);
				}

				public void removeComponentFX(Node component)
				{
					// The component is removed from the pane even when it is not the tracked node;
					// only clearing the reference depends on the match.
					if (AbstractTracked.this.myElement_ == component)
						AbstractTracked.this.myElement_ = null;
					AbstractTracked.this.parent_.children_.remove(component);
				}
			}, this.parent_.parentStage_, this.parent_.specs_);
		}
	}
}
