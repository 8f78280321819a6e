/*
 * Wraps a JavaFX TilePane so callers can add children with a chosen alignment and margin, and
 * builds element and flip-button-set targets that place their nodes into the pane. setAlignment
 * and setMargin only record values. They take effect when a child is added later through
 * doAddGeneral, which adds the node and then sets that child's own TilePane alignment and margin.
 */
package onion.fx;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.TilePane;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

public class FXTilePane {
	private final TilePane tp_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Default for children added afterwards; changing it does not move children already in the
	 * pane.
	 */
	private Pos currentAlignment_ = Pos.CENTER;
	private Insets margin_ = new Insets(5);

	public FXTilePane(TilePane tp, FXStage parentStage, FXSpecs specs) {
		tp_ = tp;
		parentStage_ = parentStage;
		specs_ = specs;
	}
	
	public FXTilePane showDebugFX() {
		tp_.setBackground(FXUtil.DEBUG_BACKGROUND);
		return this;
	}

	public FXTilePane setAlignment(Pos newAlignment) {
		currentAlignment_ = newAlignment; return this;
	}

	public FXTilePane setPrefWidth(double width) {
		tp_.setPrefWidth(width);
		return this;
	}

	public FXTilePane setPrefHeight(double height) {
		tp_.setPrefHeight(height);
		return this;
	}

	/**
	 * Puts the same margin on all four sides, so 5 gives 5 pixels top, right, bottom and left.
	 */
	public FXTilePane setMargin(int margin) {
		margin_ = new Insets(margin);
		return this;
	}

	public double getWidthFX() {
		return  tp_.getWidth();
	}
	
	
	public FXTilePane alignCenterLeft() {
		return setAlignment(Pos.CENTER_LEFT);
	}

	public FXTilePane alignCenterRight() {
		return setAlignment(Pos.CENTER_RIGHT);
	}

	public FXTilePane alignCenter() {
		return setAlignment(Pos.CENTER);
	}

	public FXTilePane setVGap(double value) {
		tp_.setVgap(value); return this;
	}

	public FXTilePane setHGap(double value) {
		tp_.setHgap(value); return this;
	}

	public FXTilePane setVisibleFX(boolean value) {
		tp_.setVisible(value); return this;
	}
	
	public FXTilePane setDisable(boolean value) {
		tp_.setDisable(value); return this;
	}
	
	/**
	 * Each component is wrapped in its own StackPane and added with the alignment and margin
	 * current at the moment of the add, not when this set is created; removal takes out that
	 * wrapper rather than the component itself.
	 */
	public FXFlipButtonSet newFlipButtonSet() {
		return new FXFlipButtonSet(
				new FXElementSetTarget() {
					@Override
					public Connection addComponentFX(Node component) {
						// Put in pane with nothing set; that way
						// will pick up the user's stuff. 
						StackPane e = new StackPane(component);
						FXTilePane.this.doAdd(e); // uses internal variables, basically for margin
						return new FXElementSetTarget.Connection() {
							@Override
							public void removeFX() {
								tp_.getChildren().remove(e);
							}
						};
					}
				}, parentStage_, specs_
		);
	}


	public FXTilePane setMargin(Insets margin) {
		margin_ = margin;
		return this;
	}

	private void doAdd(final Node component) {
		doAddGeneral(component, currentAlignment_, margin_);
	}
	
	/**
	 * Shared by doAdd, which passes the current fields, and newElement, which passes values
	 * captured earlier.
	 */
	private void doAddGeneral(final Node component, final Pos myAlignment, final Insets myMargin) {
		tp_.getChildren().add(component);
		TilePane.setAlignment(component, myAlignment);
		TilePane.setMargin(component, myMargin);
	}
	
	/**
	 * Alignment and margin are captured when this method runs, so later setAlignment or setMargin
	 * calls do not change where this element's components go; unlike newFlipButtonSet, the
	 * component is added to the pane directly, with no wrapper.
	 */
	public FXElement newElement() {
		// Could derive from base class here,... not sure...

		final Pos myAlignment = currentAlignment_;
		final Insets myMargin = margin_;
		return new FXElementImpl(
				new FXElementTarget() {

					@Override
					public void setComponentFX(Node component) {
						doAddGeneral(component, myAlignment, myMargin);
					}

					@Override
					public void removeComponentFX(Node component) {
						tp_.getChildren().remove(component);
					}

				}, parentStage_, specs_
		);

	}

	public FXTilePane setTranslateX(double value) {
		tp_.setTranslateX(value); return this;
	}
	
	
	
	public FXTilePane setTranslateY(double value) {
		tp_.setTranslateY(value); return this;
	}

}
