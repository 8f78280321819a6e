/*
 * A pannable, zoomable canvas. World coordinates map to view coordinates by subtracting an origin
 * and multiplying by a scale, and the base and overlay panes are translated together so the chosen
 * world center sits in the middle of the visible area. Elements form a list from elementsStart_ to
 * elementsEnd_. A bounds refresh resets the viewport extent and walks every element, then both
 * scroll bars get a range covering that extent plus the visible window. Scroll bar moves come back
 * as new center positions, unless the change is marked with this pane as its source. The nested
 * WorldPosition types hold positions that are fixed, follow an element, or are split per axis.
 */
package onion.fx.freepane;

import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import onion.fx.FXElementTarget;
import onion.fx.FXInlineScrollBar2;
import onion.fx.FXStage;
import onion.fx.event.FXScrollBarValueWatcher2;
import onion.fx.freepane.support.ZFP_UnityStyleObjectAdjuster;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.general.OBounded;

import org.syrabex.solar.general.Debug;

public class FXFreePane {
	/**
	 * Holds the layer groups and is the pane that gets translated; its size equals the container's
	 * because it is anchored on all four sides.
	 */
	private final Pane basePane_;
	/**
	 * Receives the same translation as basePane_, so overlay children share the base pane's view
	 * coordinate space.
	 */
	private final Pane overlayPane_;
	private final AnchorPane containerPanel_;
	
	private final FXStage parentStage_;
	
	private final FXSpecs specs_;
	
	/**
	 * The base pane's live child list; layers added here draw in insertion order, later ones on
	 * top.
	 */
	private final ObservableList<Node> layersChildren_;
	
	/**
	 * Tail of the element list; doAddElement hands the old tail to each new element and then makes
	 * that element the tail.
	 */
	private ElementAccess elementsEnd_;
	private ElementAccess elementsStart_;
	
	/**
	 * Multiplies world offsets to get view offsets; the world conversions divide by it, so it must
	 * not be zero.
	 */
	private double scale_ = 1.0;
	
	/**
	 * World point that maps to view (0, 0).
	 */
	private double originWorldX_ = 0.0;
	private double originWorldY_ = 0.0;
	
	private Rectangle viewPortDebugRectangleMaybeNull_;
	
	private final Rectangle clip_;
	
	/**
	 * World point kept at the middle of the visible pane.
	 */
	private double centerWorldX_ = 100;
	private double centerWorldY_ = 100;
	
	/**
	 * Null object, so currentSelection_ is never null and clearing with nothing selected does
	 * nothing.
	 */
	private static final ZFP_Selection NO_SELECTION = new ZFP_Selection() {
		@Override
		public void clearAllSelectionFX() { }
	};
	
	private ZFP_Selection currentSelection_ = NO_SELECTION;
	
	private final FXInlineScrollBar2 verticalBarViewValues_;
	private final FXInlineScrollBar2 horizontalBarViewValues_;

	/**
	 * Created on first request and then reused.
	 */
	private ZFP_UnityStyleObjectAdjuster objectAdjusterMaybeNull_;
	private ZFP_ObjectStamper objectStamperMaybeNull_;
	
	
	public FXFreePane(FXElementTarget target, FXStage parentStage, FXSpecs specs) {
		this.specs_ = specs;
		containerPanel_ = new AnchorPane();
		basePane_ = new Pane(); // holds the elements, and gets moved around
		this.parentStage_ = parentStage;
		
		layersChildren_ = basePane_.getChildren();
		
		specs.doGeneralSetComponentFX(target, containerPanel_);
		
		basePane_.setFocusTraversable(true);
		
		overlayPane_ = new Pane();
		
		// note: clipping bounds are specified in the local coordinates of the object they are assigned to
		clip_ = new Rectangle();
		containerPanel_.setClip( clip_ );
		// The bindings keep the clip equal to the container's size, so translated children are cut
		// off at the container's edges rather than drawn outside it.
		clip_.widthProperty().bind( containerPanel_.widthProperty() );
		clip_.heightProperty().bind( containerPanel_.heightProperty() );
		
		
		// A resize changes the pane center, so the translation and the slider range must both be
		// recomputed.
		containerPanel_.widthProperty().addListener( this::widthChangedFX );
		containerPanel_.heightProperty().addListener( this::heightChangedFX );

		verticalBarViewValues_ = new FXInlineScrollBar2();
		verticalBarViewValues_.setRangeAsVerticalFX(0, 100, 20, 50).setAllowVerticalCenterToTheEdges();
		horizontalBarViewValues_ = new FXInlineScrollBar2();
		horizontalBarViewValues_.setRangeAsHorizontalFX(0, 100, 20, 50).setAllowHorizontalCenterToTheEdges();
		
		Node vertical = verticalBarViewValues_.getFXNode();
		Node horizontal = horizontalBarViewValues_.getFXNode();
		
		// Later children paint on top, so the scroll bars sit above the overlay, and the overlay
		// sits above the elements.
		containerPanel_.getChildren().addAll( basePane_, overlayPane_, vertical, horizontal );
		
		final double barSize = 15;
		verticalBarViewValues_.setPrefWidth(barSize);
		horizontalBarViewValues_.setPrefHeight(barSize);
		
		// The right anchor of 15 equals barSize, leaving the bottom-right corner free so the two
		// bars do not overlap.
		AnchorPane.setBottomAnchor( horizontal, 0.0d );
		AnchorPane.setLeftAnchor( horizontal, 0.0d );
		AnchorPane.setRightAnchor( horizontal, 15.0d );
		
		AnchorPane.setTopAnchor( basePane_, 0.0d );
		AnchorPane.setLeftAnchor( basePane_, 0.0d );
		AnchorPane.setRightAnchor( basePane_, 0.0d );
		AnchorPane.setBottomAnchor( basePane_, 0.0d );

		AnchorPane.setRightAnchor( vertical, 0.0d );
		AnchorPane.setTopAnchor( vertical, 0.0d );
		AnchorPane.setBottomAnchor( vertical, 15.0d );
		
		// The slider reports the view coordinate of the new center; forceYViewValueFX turns it
		// back into a world coordinate.
		verticalBarViewValues_.setValueWatcher(new FXScrollBarValueWatcher2() {
			
			@Override
			public void newValueCFX(double valueX, double valueY,
					ScrollBarEventSource source) {
				// note: we ignore our own changes
				if (source != FXFreePane.this) {
					forceYViewValueFX(valueY);
				}
			}
		});
		horizontalBarViewValues_.setValueWatcher(new FXScrollBarValueWatcher2() {
			
			@Override
			public void newValueCFX(double valueX, double valueY,
					ScrollBarEventSource source) {
				// note: we ignore our own changes
				if (source != FXFreePane.this) {
					forceXViewValueFX(valueX);
				}
			}
		});

		// Before layout the pane size is zero, so this first pass puts the center at the top-left.
		// The size listeners redo the translation once real sizes arrive.
		updateViewTranslateXFX(true);
		updateViewTranslateYFX(true);
	}
	
	
	final ObservableList<Node> getOverlayPaneChildren() {
		return overlayPane_.getChildren();
	}
	
	/**
	 * The adjuster works directly on the base pane's children, and every later call returns the
	 * same instance.
	 */
	final ZFP_UnityStyleObjectAdjuster requestMyObjectAdjuster() {
		if (objectAdjusterMaybeNull_ == null) {
			objectAdjusterMaybeNull_ = new ZFP_UnityStyleObjectAdjuster(basePane_.getChildren(), parentStage_, specs_);
		}
		return objectAdjusterMaybeNull_;
	}
	
	final ZFP_ObjectStamper requestMyObjectStamper() {
		if (objectStamperMaybeNull_ == null) {
			objectStamperMaybeNull_ = new ZFP_ObjectStamper(basePane_.getChildren(), parentStage_, specs_);
		}
		return objectStamperMaybeNull_;
	}
	
	/**
	 * Only the base pane is disabled; the overlay and the scroll bars stay enabled.
	 */
	public void setDisableFX(boolean disable) {
		basePane_.setDisable(disable);
		Debug.finishMeMarker();
	}
	
	/**
	 * Runs once: it adds a red circle at view (0, 0), which marks the world origin, and a red
	 * outline of the current viewport bounds. Returns this for chaining.
	 */
	public FXFreePane showViewPortDebug() {
		if (viewPortDebugRectangleMaybeNull_ == null) {
			viewPortDebugRectangleMaybeNull_ = new Rectangle();
			FXUtil.setBounds(viewPortDebugRectangleMaybeNull_, minViewPortX_, minViewPortY_, getViewPortWidth(), getViewPortHeight());
			viewPortDebugRectangleMaybeNull_.setStroke( Color.RED );
			viewPortDebugRectangleMaybeNull_.setFill(null);
			{
				Circle origin = new Circle();
				origin.setRadius(5);
				origin.setCenterX(0);
				origin.setCenterY(0);
				origin.setFill(Color.RED);
				origin.setStroke(Color.BLACK);
				
				basePane_.getChildren().add(origin);
			}
			basePane_.getChildren().add(viewPortDebugRectangleMaybeNull_);
		}
		return this;
	}
	
	/**
	 * True after resetBounds, so the next span replaces the bounds instead of widening zero-valued
	 * ones.
	 */
	private boolean empty_ = true;
	
	protected void ensureRectInViewPortBounds(double x, double y, double width, double height) {
		ensureSpanInViewPortBounds(x, x + width, y, y + height);
	}

	/**
	 * For example, from empty, the span (10, 50, 0, 20) sets x to 10..50 and y to 0..20. A later
	 * (-5, 30, 5, 40) widens them to x -5..50 and y 0..40. The slider code compares these bounds
	 * with view positions.
	 */
	void ensureSpanInViewPortBounds(double minX, double maxX, double minY, double maxY) {
		if (empty_) { // first span after a reset replaces the bounds
			minViewPortX_ = minX;
			minViewPortY_ = minY;
			maxViewPortX_ = maxX;
			maxViewPortY_ = maxY;
			empty_ = false;
		} else {
			if (minX < minViewPortX_) minViewPortX_ = minX;
			if (minY < minViewPortY_) minViewPortY_ = minY;
			
			if (maxX > maxViewPortX_) maxViewPortX_ = maxX;
			if (maxY > maxViewPortY_) maxViewPortY_ = maxY;
		}
	}
	
	final void updateViewPortDebugFX() {
		if (viewPortDebugRectangleMaybeNull_ != null) {
			FXUtil.setBounds(viewPortDebugRectangleMaybeNull_, minViewPortX_, minViewPortY_, getViewPortWidth(), getViewPortHeight());
		}
	}

	/**
	 * Viewport extent in view units; all zero while empty_ is true.
	 */
	private double minViewPortX_;
	private double minViewPortY_;
	private double maxViewPortX_;
	private double maxViewPortY_;

	public double getMinViewPortX() {
		return minViewPortX_;
	}

	public double getMinViewPortY() {
		return minViewPortY_;
	}

	public double getMaxViewPortX() {
		return maxViewPortX_;
	}

	public double getMaxViewPortY() {
		return maxViewPortY_;
	}
	
	/**
	 * Zero when no span has been added since the last reset.
	 */
	public double getViewPortWidth() {
		return maxViewPortX_ - minViewPortX_;
	}
	
	public double getViewPortHeight() {
		return maxViewPortY_ - minViewPortY_;
	}
	
	public final FXFreePane setCenterPositionFX(double worldX, double worldY) {
		centerWorldX_ = worldX;
		centerWorldY_ = worldY;
		
		updateViewTranslateXFX( true );
		updateViewTranslateYFX( true );
		return this;
	}
	
	public final FXFreePane setCenterXFX(double worldX) {
		centerWorldX_ = worldX;
		
		updateViewTranslateXFX( true );
		return this;
	}
	
	public final double getCenterWorldX() {
		return centerWorldX_;
	}
	
	public final double getCenterWorldY() {
		return centerWorldY_;
	}
	
	public final FXFreePane setCenterYFX(double worldY) {
		centerWorldY_ = worldY; 
		
		updateViewTranslateYFX(true);
		return this;
	}
	
	/**
	 * Example: pane width 400, origin 50, scale 2. A center of world 150 gives view 200 and a
	 * shift of 0; a center of world 250 gives view 400 and a shift of -200, so view 400 lands at
	 * pane x 200. adjustSlider is false when the slider itself or a resize caused the change.
	 */
	private final void updateViewTranslateXFX(boolean adjustSlider) {
		final double viewPaneCenterX = basePane_.getWidth() / 2;
		final double worldCenterViewX = getViewXXX( centerWorldX_ );
		final double shiftX = viewPaneCenterX - worldCenterViewX;
		basePane_.setTranslateX( shiftX );
		overlayPane_.setTranslateX( shiftX );
		
		if (adjustSlider) {
			horizontalBarViewValues_.setSliderXCenterFX(worldCenterViewX);
		}
	}
	
	private final void updateViewTranslateYFX(boolean adjustSlider) {
		final double centerViewY = basePane_.getHeight() / 2;
		final double worldCenterViewY = getViewYYY( centerWorldY_ );
		final double shiftY = centerViewY - worldCenterViewY;
		basePane_.setTranslateY(shiftY);
		overlayPane_.setTranslateY(shiftY);
		
		if (adjustSlider) {
			verticalBarViewValues_.setSliderYCenterFX(worldCenterViewY);
		}
	}
	
	/**
	 * Recenters without moving the slider, then widens or narrows the slider range to the new
	 * window size.
	 */
	private final void widthChangedFX(ObservableValue<? extends Number> observable, Number oldWidth, Number newWidth) {
		updateViewTranslateXFX(false);
		refreshHorizontalSliderFX();
	}
	
	private final void heightChangedFX(ObservableValue<? extends Number> observable, Number oldHeight, Number newHeight) {
		updateViewTranslateYFX(false);
		refreshVerticalSliderFX();
	}
	
	/**
	 * Converts the slider's view value to a world center. With origin 10 and scale 2, a value of
	 * 100 gives 60. The slider is not moved back, because it is the caller.
	 */
	private final void forceYViewValueFX(double value) {
		centerWorldY_ = getWorldY(0, value);
		updateViewTranslateYFX(false);
	}
	
	private final void forceXViewValueFX(double value) {
		centerWorldX_ = getWorldX(value, 0);
		updateViewTranslateXFX(false);
	}
	
	
	private final void resetBounds() {
		empty_ = true;
		maxViewPortY_ = 0;
		maxViewPortX_ = 0;
		minViewPortY_ = 0;
		minViewPortX_ = 0;
	}
	
	/**
	 * Walks the list from the start and passes this pane to each element's refreshBoundsFX. Then
	 * it refits the sliders and the debug outline to the new bounds.
	 */
	public void refreshBoundsFX() {
		resetBounds();
		
		for (ElementAccess current = elementsStart_; current != null; current = current.getNext()) {
			current.refreshBoundsFX(this);
		}
		refreshSlidersFX();
		updateViewPortDebugFX();
	}
	
	
	/**
	 * Example: width 400, center view x 100, and bounds 0..250. The left edge -100 lowers the
	 * minimum and the right edge 300 raises the maximum, so the range is -100..300 with a visible
	 * span of 400.
	 */
	private final void refreshHorizontalSliderFX() {
		double width = basePane_.getWidth();
		double halfWidth = width / 2;
		double viewX = getViewXXX( centerWorldX_ );
		
		// widen the slider range so the currently visible window is always included
		double windowAdjustedMinX = minViewPortX_;
		double windowAdjustedMaxX = maxViewPortX_;
		double windowAdjustCheckLeft = (viewX - halfWidth);
		if (windowAdjustCheckLeft < windowAdjustedMinX) {
			windowAdjustedMinX = windowAdjustCheckLeft;
		}
		{
			double windowAdjustCheckRight = (viewX + halfWidth);
			if (windowAdjustCheckRight > windowAdjustedMaxX) {
				windowAdjustedMaxX = windowAdjustCheckRight;
			}
		}
		horizontalBarViewValues_.adjustHorizontalRange(windowAdjustedMinX, windowAdjustedMaxX, width);
		

	}
	
	private final void refreshVerticalSliderFX() {
		double height = basePane_.getHeight();
		double halfHeight = height / 2;
		double viewY = getViewYYY( centerWorldY_ );
		
		double windowAdjustedMinY = minViewPortY_;
		double windowAdjustedMaxY = maxViewPortY_;
		double windowAdjustCheckTop = viewY - halfHeight;
		if (windowAdjustCheckTop < windowAdjustedMinY) {
			windowAdjustedMinY = windowAdjustCheckTop;
		}
		{
			double windowAdjustCheckBottom = viewY + halfHeight;
			if (windowAdjustCheckBottom > windowAdjustedMaxY) {
				windowAdjustedMaxY = windowAdjustCheckBottom;
			}
		}
		
		verticalBarViewValues_.adjustVerticalRange(windowAdjustedMinY, windowAdjustedMaxY, height);
	}
	
	final void refreshSlidersFX() {
		refreshHorizontalSliderFX();
		refreshVerticalSliderFX();
		
	}
	
	/**
	 * Does nothing.
	 */
	@Deprecated
	public void setBoundsWatcher(OBounded watcher) {
		
	}
	
	/**
	 * Every element updates its view after a scale or origin change. The translation is recomputed
	 * last, because the center's view position depends on both.
	 */
	private final void updateElementsFX(boolean refreshBounds) {
		ElementAccess e = elementsStart_;
		
		if (refreshBounds) {
			resetBounds();
		}
		while (e != null) {
			e.updateViewFX();
			
			e = e.getNext();
		}
		if (refreshBounds) {
			refreshBoundsFX();
			updateViewPortDebugFX();
		}
		updateViewTranslateXFX(false);
		updateViewTranslateYFX(false);
	}
	
	/**
	 * Only the current selection may reset to NO_SELECTION, so a stale selection clearing itself
	 * cannot drop a newer one.
	 */
	void notifySelectionCleared(ZFP_Selection caller) {
		if (caller == currentSelection_) {
			currentSelection_ = NO_SELECTION;
		}
	}
	
	public FPLayer addLayerFX() {
		final Group layerPane = new Group();
		// Appended to the base pane, so this layer draws above earlier ones.
		layersChildren_.add(layerPane );
		return new FPLayer(layerPane, this );
	}
	
	/**
	 * The group is never attached to the base pane here, so its content is not shown through this
	 * pane.
	 */
	public FPLayer addPretendLayerFX() {
		final Group layerPane = new Group();
		return new FPLayer( layerPane, this );
	}
	
	/**
	 * The sliders move to the center's new view position before the elements and bounds are
	 * refreshed.
	 */
	public FXFreePane setScaleFX(double scale) {
		this.scale_ = scale;
		horizontalBarViewValues_.setSliderXCenterFX(getViewXXX(centerWorldX_));
		verticalBarViewValues_.setSliderYCenterFX(getViewYYY(centerWorldY_));
		
		updateElementsFX(true);
		return this;
	}
	
	public double getScale() {
		return scale_;
	}
	
	public FXFreePane setWorldFocusFX(double focusX, double focusY) {
		this.originWorldX_ = focusX;
		this.originWorldY_ = focusY;
		
		updateElementsFX(true);
		horizontalBarViewValues_.setSliderXCenterFX(getViewXXX(centerWorldX_));
		verticalBarViewValues_.setSliderYCenterFX(getViewYYY(centerWorldY_));
		
		return this;
	}
	
	public FXFreePane setRotateFX(double angle) {
		updateElementsFX(true);
		return this;
	}
	
	public FXFreePane setRotateCenterFX(double x, double y) {
		updateElementsFX(true);
		return this;
	}
	
	/**
	 * Appends at the tail, so traversal from elementsStart_ follows insertion order; the first
	 * element also becomes the start.
	 */
	ElementAccess doAddElement(FPLayer layerChildren, DragSet dragSet) {
		ElementAccess result;
		
		
		result = elementsEnd_ = new ElementAccess( this, layerChildren, dragSet, elementsEnd_ );
		if (elementsStart_ == null) {
			elementsStart_ = result;
		}
		
		return result;
	}
	
	
	private void doClearAllSelectionFX() {
		currentSelection_.clearAllSelectionFX();
		currentSelection_ = NO_SELECTION;
	}
	
	
	/**
	 * The previous selection is cleared first, even when it is the same object as the new one.
	 */
	public void setSelectedObjectFX(ZFP_Selection selection) {
		currentSelection_.clearAllSelectionFX();
		currentSelection_ = selection;
	}
	
	/**
	 * next is read before unlinking because removal may change the element's links. The head and
	 * tail are rebuilt from the first and last surviving elements, and both are null when every
	 * element belonged to the layer.
	 */
	final void removeAllFromLayerFX(FPLayer layer) {
		ElementAccess el = elementsStart_;
		ElementAccess first = null;
		ElementAccess last = null;
		while (el != null) {
			ElementAccess next = el.getNext();
			if (el.layer_ == layer) {
				el.removeLinkFX();
				
			} else {
				last = el;
				if (first == null) {
					first = el;
				}
			}
			el = next;
		}
		elementsStart_ = first;
		elementsEnd_ = last;
	}
	
	
	/**
	 * Example: origin 50 and scale 2 give world 80 as view 60.
	 */
	final double getViewXXX(double worldX) {
		return (worldX - originWorldX_) * scale_;
	}
	
	final double getViewYYY(double worldY) {
		return (worldY - originWorldY_) * scale_;
	}
	
	/**
	 * Inverse of getViewXXX: view 60 with origin 50 and scale 2 gives world 80. viewY is ignored.
	 */
	private final double getWorldX(double viewX, double viewY) {
		return (viewX / scale_) + originWorldX_;
	}
	
	private final double getWorldY(double viewX, double viewY) {
		return (viewY / scale_) + originWorldY_;
	}
	
	/**
	 * Scales without applying the origin, so it suits sizes and distances, not positions.
	 */
	final double getWorldScaledX(double viewX, double viewY) {
		return (viewX / scale_);
	}
	
	final double getWorldScaledY(double viewX, double viewY) {
		return (viewY / scale_);
	}
	
	/**
	 * Example: start 10, view delta 20, and scale 2 give world 20.
	 */
	final double getWorldDraggedX(double worldStartX, double worldStartY, double viewDeltaX, double viewDeltaY) {
		return (viewDeltaX / scale_) + worldStartX;
	}
	
	final double getWorldDraggedY(double worldStartX, double worldStartY, double viewDeltaX, double viewDeltaY) {
		return (viewDeltaY / scale_) + worldStartY;
	}
	
	final double getWorldDeltaX(double viewDeltaX, double viewDeltaY) {
		return (viewDeltaX / scale_);
	}
	
	final double getWorldDeltaY(double viewDeltaX, double viewDeltaY) {
		return (viewDeltaY / scale_);
	}
	
	/**
	 * When isScalable is false, the size stays the same on screen at any zoom.
	 */
	double getViewRadius(double worldRadius, boolean isScalable) {
		return isScalable ? worldRadius * scale_ : worldRadius;
	}
	public double getViewWidth(double worldWidth, boolean isScalable) {
		return isScalable ? worldWidth * scale_ : worldWidth;
	}
	
	public double getViewHeight(double worldHeight, boolean isScalable) {
		return isScalable ? worldHeight * scale_ : worldHeight;
	}
	
	
	/**
	 * Each WithReuse method returns the position to use from now on. It may be this object changed
	 * in place or a new one, so callers must keep the returned reference.
	 */
	static interface WorldPosition {
		WorldPosition getDirectPositionWithReuse(double worldX, double worldY);
		
		WorldPosition getPositionWithDirectXWithReuse(double worldX);
		WorldPosition getPositionWithDirectYWithReuse(double worldY);
		WorldPosition getElementTrackingWithReuse(ElementAccess elementAccess,
				TrackingPositionContainer container);
		
		double getWorldXXX();
		double getWorldYYY();
	}
	
	/**
	 * Notified when a tracked element moves: with world coordinates for committed moves and view
	 * coordinates for temporary ones.
	 */
	static interface TrackingPositionContainer {
		
		public void worldPositionExternalChangeFX(double worldX, double worldY);
		public void viewPositionExternalChangeFX(double viewX, double viewY);
	}
	
	/**
	 * Shared start value that never mutates itself; each request returns a new position.
	 */
	static final WorldPosition ORIGIN = new WorldPosition() {

		@Override
		public WorldPosition getDirectPositionWithReuse(double worldX, double worldY) {
			return new DirectWorldPosition(worldX, worldY);
		}


		@Override
		public double getWorldXXX() {
			return 0;
		}

		@Override
		public double getWorldYYY() {
			return 0;
		}

		@Override
		public WorldPosition getPositionWithDirectXWithReuse(double worldX) {
			return new DirectWorldPosition(worldX, 0);
		}

		@Override
		public WorldPosition getPositionWithDirectYWithReuse(double worldY) {
			return new DirectWorldPosition(0, worldY);
		}

		@Override
		public WorldPosition getElementTrackingWithReuse(ElementAccess toTrack, TrackingPositionContainer container) {
			return new ElementTrackingWorldPosition(toTrack, container);
		}

	};
	
	/**
	 * Takes x from horizontal_ and y from vertical_, so one axis can follow an element while the
	 * other is fixed.
	 */
	private final static class SplitWorldPosition implements WorldPosition {
		private WorldPosition horizontal_;
		private WorldPosition vertical_;
		
		public SplitWorldPosition(WorldPosition horizontal, WorldPosition vertical) {
			this.horizontal_ = horizontal;
			this.vertical_ = vertical;
		}

		@Override
		public WorldPosition getDirectPositionWithReuse(double worldX, double worldY) {
			// Both parts are called so that a tracking part unlinks itself from its element; the
			// results are discarded and a fresh direct position is returned.
			horizontal_.getDirectPositionWithReuse(worldX, worldY);
			vertical_.getDirectPositionWithReuse(worldX, worldY);
			return new DirectWorldPosition(worldX, worldY);
		}

		@Override
		public WorldPosition getElementTrackingWithReuse(ElementAccess toTrack, TrackingPositionContainer container) {
			return new ElementTrackingWorldPosition(toTrack, container);
		}

		@Override
		public WorldPosition getPositionWithDirectXWithReuse(double worldX) {
			horizontal_ = horizontal_.getPositionWithDirectXWithReuse(worldX);
			return this;
		}

		@Override
		public WorldPosition getPositionWithDirectYWithReuse(double worldY) {
			vertical_ = vertical_.getPositionWithDirectYWithReuse(worldY);
			return this;
		}

		@Override
		public double getWorldXXX() {
			return horizontal_.getWorldXXX();
		}

		@Override
		public double getWorldYYY() {
			return vertical_.getWorldYYY();
		}
	}
	
	/**
	 * A node in its element's following list, linked through followingListStart_ and
	 * followingListEnd_ on the ElementAccess.
	 */
	static final class ElementTrackingWorldPosition implements WorldPosition {
		private ElementAccess toTrack_;
		private ElementTrackingWorldPosition previous_;
		ElementTrackingWorldPosition next_;
		private final TrackingPositionContainer container_;

		private ElementTrackingWorldPosition(ElementAccess toTrack, TrackingPositionContainer container) {
			this.container_ = container;
			addTo(toTrack);
		}
		

		/**
		 * Appends this node at the element's tail, or makes it the head when the list is empty.
		 */
		private final void addTo(ElementAccess toTrack) {
			toTrack_ = toTrack;
			next_ = null;
			previous_ = toTrack.followingListEnd_;
			if (previous_ != null) {
				previous_.next_ = this;
			} else {
				toTrack.followingListStart_ = this;
			}
			toTrack.followingListEnd_ = this;
		}
		
		/**
		 * Unlinks this node and patches the element's head or tail when the node sits at an end.
		 * toTrack_ is null afterwards, so the getters must not be called until addTo runs again.
		 */
		private final void removeFromCurrent() {
			final ElementAccess old = this.toTrack_;
			if (previous_ != null) {
				previous_.next_ = next_;
			} else {
				old.followingListStart_ = next_;
			}
			if (next_ != null) {
				next_.previous_ = previous_;
			} else {
				old.followingListEnd_ = previous_;
			}
			
			this.toTrack_ = null;
		}

		@Override
		public WorldPosition getDirectPositionWithReuse(double worldX, double worldY) {
			this.removeFromCurrent();
			return new DirectWorldPosition(worldX, worldY);
		}

		@Override
		public WorldPosition getPositionWithDirectXWithReuse(double worldX) {
			// Fixes x at the given value and keeps following the element for y.
			return new SplitWorldPosition(
					new DirectWorldPosition(worldX, getWorldYYY()),
					this
			);
		}

		@Override
		public WorldPosition getElementTrackingWithReuse(ElementAccess toTrack, TrackingPositionContainer container) {
			// Relinks only when the target element changes; the same element keeps the existing
			// link.
			assert this.container_ == container;
			if (toTrack != this.toTrack_) {
				this.removeFromCurrent();
				addTo(toTrack);
			}
			return this;
		}

		@Override
		public WorldPosition getPositionWithDirectYWithReuse(double worldY) {
			return new SplitWorldPosition(
					new DirectWorldPosition(getWorldXXX(), worldY),
					this
			);
		}

		@Override
		public double getWorldXXX() {
			return toTrack_.getWorldXXX();
		}

		@Override
		public double getWorldYYY() {
			return toTrack_.getWorldYYY();
		}
		
		public void trackedPositionUpdatedFX(ElementAccess trackedCaller, double worldX, double worldY) {
			assert trackedCaller == this.toTrack_;
			this.container_.worldPositionExternalChangeFX(worldX, worldY);
		}

		public void trackedPositionTempUpdatedUpdatedFX(ElementAccess trackedCaller, double viewX, double viewY) {
			assert trackedCaller == this.toTrack_;
			this.container_.viewPositionExternalChangeFX(viewX, viewY);
		}

	}
	
	/**
	 * Mutable fixed point: the reuse methods overwrite the fields and return this, while tracking
	 * creates a new object.
	 */
	private static final class DirectWorldPosition implements WorldPosition {
		
		private double worldX_;
		private double worldY_;
		
		public DirectWorldPosition(double worldX, double worldY) {
			this.worldX_ = worldX;
			this.worldY_ = worldY;
		}

		@Override
		public WorldPosition getDirectPositionWithReuse(double worldX, double worldY) {
			this.worldX_ = worldX;
			this.worldY_ = worldY;
			return this;
		}

		@Override
		public WorldPosition getElementTrackingWithReuse(ElementAccess toTrack, TrackingPositionContainer container) {
			return new ElementTrackingWorldPosition(toTrack, container);
		}

		@Override
		public double getWorldXXX() {
			return worldX_;
		}

		@Override
		public double getWorldYYY() {
			return worldY_;
		}

		@Override
		public WorldPosition getPositionWithDirectXWithReuse(double worldX) {
			this.worldX_ = worldX;
			return this;
		}

		@Override
		public WorldPosition getPositionWithDirectYWithReuse(double worldY) {
			this.worldY_ = worldY;
			return this;
		}
	}
	
}
