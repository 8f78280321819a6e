/*
 * Wraps a ScrollPane subclass that is handed to an FXElementTarget at construction, with fluent
 * setters that each return this. The inner ScrollSupport remembers whether it was last told to run
 * horizontally or vertically, can set its fit flags to match, and passes that orientation on to
 * its content both when the orientation changes and when new content is set. getContents gives an
 * FXElement whose component is routed into setContents, so content placed through it gets the same
 * orientation notice.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;

import onion.fx.support.FXOrientDependentNode;
import onion.fx.support.FXOrientGivingParent;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

public class FXScrollPane {
	private final ScrollSupport base_ = new ScrollSupport();
	private final FXStage parentStage_;
	private FXSpecs specs_;
	public FXScrollPane(final FXElementTarget target, final boolean isFitToWidth, final boolean isFitToHeight, final FXStage parentStage, final FXSpecs specs) {
		parentStage_ = parentStage;
		specs_ = specs;
		base_.setFitToWidth(isFitToWidth);
		base_.setFitToHeight(isFitToHeight);
		// The target receives the pane only after both fit flags are set.
		target.setComponentFX(base_);
	}
	public FXScrollPane setDebugID(final String debugID) {
		base_.setDebugID(debugID);
		return this;
	}
	public FXScrollPane setDebugBorderFX(final Color c, final int lineWidth, final boolean overrideDebugSetting) {
		// The border is applied only when the override flag is true; otherwise the call changes
		// nothing.
		if(overrideDebugSetting) {
			base_.setBorder(FXUtil.createDebugBorder(lineWidth, c));
		}
		return this;
	}
	private static final class ScrollSupport extends ScrollPane implements FXOrientGivingParent, FXOrientDependentNode {
		
		/**
		 * When true, each orientation change also rewrites the fit-to-width and fit-to-height
		 * flags.
		 */
		private boolean fitToOrientation_ = false;
		/**
		 * Both direction flags stay false until the first orientation call; after it exactly one
		 * of them is true.
		 */
		private boolean isDirectedHorizontal_ = false;
		private boolean isDirectedVertical_ = false;
		private Object debugID_ = "[NOT SET]";
		
		public ScrollSupport() {
			super();
		}
		public void setDebugID(final String debugID) {
			debugID_ = debugID;
		}
		public void setFitToOrientationFX(final boolean fit) {
			fitToOrientation_ = fit;
			getContent();
		}
		/**
		 * With fitToOrientation_ set, a horizontal direction fits height and not width, so content
		 * scrolls along the direction: horizontal gives fitToWidth false and fitToHeight true,
		 * vertical the reverse. The current content is then told the new orientation.
		 */
		private final void doSetIsDirectredFX(final boolean isHorizontal) {
			if(fitToOrientation_) {
				setFitToWidth(!isHorizontal);
				setFitToHeight(isHorizontal);
			}
			isDirectedHorizontal_ = isHorizontal;
			isDirectedVertical_ = !isHorizontal;
			FXUtil.notifyInOrientationSpaceFX(isHorizontal, getContent(), true);
		}
		@Override
		public void setIsDirectedVerticalFX() {
			doSetIsDirectredFX(false);
		}
		@Override
		public void setIsDirectedHorizontalFX() {
			doSetIsDirectredFX(true);
		}
		@Override
		public void requestUpdate(final FXOrientDependentNode child) {
			if(isDirectedHorizontal_) {
				child.setIsDirectedHorizontalFX();
			}
			if(isDirectedVertical_) {
				child.setIsDirectedVerticalFX();
			}
		}
		public void doSetContent(final Node n) {
			// New content learns the orientation before it is attached; if none has been set yet
			// it gets no notice.
			if(isDirectedHorizontal_ || isDirectedVertical_) {
				FXUtil.notifyInOrientationSpaceFX(isDirectedHorizontal_, n, true);
			}
			setContent(n);
		}
		@Override
		public void layoutChildren() {
			getWidth();
			getHeight();
			super.layoutChildren();
		}
	}
	public FXScrollPane setDisableFX(final boolean disable) {
		base_.setDisable(disable);
		return this;
	}
	public FXScrollPane setDragHandler(final SimpleFXDragTargetHandler handler) {
		SimpleFXDragTargetHandler.setupDragHandling(base_, handler);
		return this;
	}
	public FXScrollPane addStyleClass(final String className) {
		base_.getStyleClass().add(className);
		return this;
	}
	public FXScrollPane setOnKeyPressed(final EventHandler<? super KeyEvent> handler) {
		base_.setOnKeyPressed(handler);
		// Key handlers only receive events while the pane can take focus, so it is made
		// focus-traversable.
		base_.setFocusTraversable(true);
		return this;
	}
	/**
	 * The flag takes effect at the next orientation change; the current fit settings are left as
	 * they are.
	 */
	public FXScrollPane setFitToOrientationFX(final boolean fit) {
		base_.setFitToOrientationFX(fit);
		return this;
	}
	public FXScrollPane setFitToHeight(final boolean isFit) {
		base_.setFitToHeight(isFit);
		return this;
	}
	public FXScrollPane fitToAll() {
		base_.setFitToWidth(true);
		base_.setFitToHeight(true);
		return this;
	}
	public FXScrollPane setFitToWidth(final boolean isFit) {
		base_.setFitToWidth(isFit);
		return this;
	}
	public FXScrollPane setOnKeyReleased(final EventHandler<? super KeyEvent> handler) {
		base_.setOnKeyReleased(handler);
		base_.setFocusTraversable(true);
		return this;
	}
	public FXScrollPane setContents(final Node n) {
		base_.doSetContent(n);
		return this;
	}
	/**Returns an {@link FXElement} whose component becomes the content of this scroll pane*/
	public FXElement getContents() {
		return new FXElementImpl(new FXElementTarget() {
			@Override
			public void setComponentFX(final Node component) {
				setContents(component);				
			}
			@Override
			public void removeComponentFX(final Node component) {
				// Clears only when the given node is still the content, so removing an older
				// component does not wipe a newer one.
				if(base_.getContent() == component) {
					base_.setContent(null);
				}
			}
		}, parentStage_, specs_);
	}
	public FXScrollPane setMinimumHeightFX(final double value) {
		base_.setMinHeight(value);
		return this;
	}
	public FXScrollPane setPrefWidth(final double value) {
		base_.setPrefWidth(value);
		return this;
	}
}
