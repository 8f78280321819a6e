/*
 * Builds and shows a single JavaFX PopupControl beside a target node. The popup is created lazily
 * when an element builder sets its content, which is placed in a fresh Pane with style class popup
 * and made the scene root. showFX and showLeftFX do nothing until then. Auto-hide and
 * removePopupFX both run the optional remove handler.
 */
package onion.fx;

import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.PopupControl;
import javafx.scene.layout.Pane;
import javafx.stage.PopupWindow;

import onion.fx.system.FXSpecs;

public class FXPopup
{
	private final Node target_;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	private PopupControl builtPopup_;
	private SimpleActionFX onRemoveHandlerOrNull_;

	protected FXPopup(Node target, FXStage parentStage, FXSpecs specs)
	{
		this.target_ = target;
		this.parentStage_ = parentStage;
		this.specs_ = specs;
	}

	public FXPopup setOnRemoveHandlerFX(SimpleActionFX handler)
	{
		this.onRemoveHandlerOrNull_ = handler;
		return this;
	}

	private final PopupControl getControlFX()
	{
		if (this.builtPopup_ == null)
		{
			this.builtPopup_ = new PopupControl();
			this.builtPopup_.setAutoHide(true);
			this.builtPopup_.setAutoFix(true);
			this.builtPopup_.setHideOnEscape(true);
			// Auto-hide also drops builtPopup_, so the next content set builds a new popup.
			this.builtPopup_.setOnAutoHide(e ->
			{
				if (this.onRemoveHandlerOrNull_ != null)
					this.onRemoveHandlerOrNull_.doActionFX();
				this.builtPopup_ = null;
			});
		}
		return this.builtPopup_;
	}

	private final static class ElementTarget implements FXElementTarget
	{
		private final FXPopup parent_;

		public ElementTarget(FXPopup parent)
		{
			this.parent_ = parent;
		}

		public void setComponentFX(Node component)
		{
			PopupControl popup = this.parent_.getControlFX();
			Pane contents = new Pane();

			contents.getStyleClass().add("popup");
			// Each content set replaces the scene root, so the popup shows one component at a
			// time.
			popup.getScene().setRoot(contents);
			contents.getChildren().setAll(component);
		}

		public void removeComponentFX(Node component)
		{
			if (this.parent_.builtPopup_ != null)
				this.parent_.removePopupFX();
		}
	}

	public FXElement createElementFX()
	{
		return new FXElementImpl(new ElementTarget(this), this.parentStage_, this.specs_);
	}

	public FXPopup showFX(double offsetX, double offsetY, PopupWindow.AnchorLocation anchorLocation)
	{
		if (this.builtPopup_ != null)
		{
			// Anchors at the target's right edge and top in screen coordinates. For example, a
			// target spanning screen x 100 to 140 with top y 50 and zero offsets anchors at (140,
			// 50).
			Bounds screenBounds = this.target_.localToScreen(this.target_.getBoundsInLocal());
			this.builtPopup_.setAnchorLocation(anchorLocation);
			this.builtPopup_.show(this.target_, screenBounds.getMaxX() + offsetX, screenBounds.getMinY() + offsetY);
		}
		return this;
	}

	public FXPopup showLeftFX(double offsetX, double offsetY, PopupWindow.AnchorLocation anchorLocation)
	{
		if (this.builtPopup_ != null)
		{
			Bounds screenBounds = this.target_.localToScreen(this.target_.getBoundsInLocal());
			this.builtPopup_.setAnchorLocation(anchorLocation);
			// Same as showFX but anchored at the target's left edge, which gives (100, 50) in the
			// same example.
			this.builtPopup_.show(this.target_, screenBounds.getMinX() + offsetX, screenBounds.getMinY() + offsetY);
		}
		return this;
	}

	public FXPopup removePopupFX()
	{
		// Requires content to have been set, because builtPopup_ is used without a null check. It
		// is not cleared here, so the popup can be shown again.
		this.builtPopup_.hide();
		if (this.onRemoveHandlerOrNull_ != null)
			this.onRemoveHandlerOrNull_.doActionFX();
		return this;
	}
}
